package logging;

import kotlin.jvm.internal.Intrinsics;

import Rg.a_2;

import org.jetbrains.annotations.NotNull;

public final class LoggerKt {
    public static final void debugLazy(@NotNull a_2<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        if (Log2.enabled) {
            LogWrapper logWrapper = Log2.logWrapper;
            String tag = Log2.tag;
            logWrapper.debug(tag, messageGenerator.invoke());
        }
    }

    public static final void errorLazy(@NotNull Throwable throwable, @NotNull a_2<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        LogWrapper logWrapper = Log2.logWrapper;
        String tag = Log2.tag;
        logWrapper.error(tag, messageGenerator.invoke(), throwable);
    }

    public static final void infoLazy(@NotNull a_2<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        LogWrapper logWrapper = Log2.logWrapper;
        String tag = Log2.tag;
        logWrapper.info(tag, messageGenerator.invoke());
    }

    public static final void warnLazy(@NotNull a_2<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        LogWrapper logWrapper = Log2.logWrapper;
        String tag = Log2.tag;
        logWrapper.warn(tag, messageGenerator.invoke());
    }

    public static final void warnLazy(@NotNull Throwable throwable, @NotNull a_2<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        LogWrapper logWrapper = Log2.logWrapper;
        String tag = Log2.tag;
        logWrapper.warn(tag, messageGenerator.invoke(), throwable);
    }

    public static final void errorLazy(@NotNull a_2<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        LogWrapper logWrapper = Log2.logWrapper;
        String tag = Log2.tag;
        logWrapper.error(tag, messageGenerator.invoke());
    }
}
