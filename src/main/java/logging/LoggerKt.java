package logging;

import kotlin.jvm.internal.Intrinsics;

import Rg.a_2;

import kh.d_2;

public final class LoggerKt {
    public static final void debugLazy(@d_2 a_2<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        if (Log2.enabled) {
            LogWrapper logWrapper = Log2.logWrapper;
            String tag = Log2.tag;
            logWrapper.debug(tag, messageGenerator.invoke());
        }
    }

    public static final void errorLazy(@d_2 Throwable throwable, @d_2 a_2<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        LogWrapper logWrapper = Log2.logWrapper;
        String tag = Log2.tag;
        logWrapper.error(tag, messageGenerator.invoke(), throwable);
    }

    public static final void infoLazy(@d_2 a_2<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        LogWrapper logWrapper = Log2.logWrapper;
        String tag = Log2.tag;
        logWrapper.info(tag, messageGenerator.invoke());
    }

    public static final void warnLazy(@d_2 a_2<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        LogWrapper logWrapper = Log2.logWrapper;
        String tag = Log2.tag;
        logWrapper.warn(tag, messageGenerator.invoke());
    }

    public static final void warnLazy(@d_2 Throwable throwable, @d_2 a_2<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        LogWrapper logWrapper = Log2.logWrapper;
        String tag = Log2.tag;
        logWrapper.warn(tag, messageGenerator.invoke(), throwable);
    }

    public static final void errorLazy(@d_2 a_2<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        LogWrapper logWrapper = Log2.logWrapper;
        String tag = Log2.tag;
        logWrapper.error(tag, messageGenerator.invoke());
    }
}
