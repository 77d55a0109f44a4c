/*
 * Logging helpers that take a message-building function instead of a string and write through
 * LogSettings.logWrapper under LogSettings.tag. Only debugLazy checks LogSettings.enabled, so
 * debug messages are the only ones that can be switched off, and when they are, the generator
 * never runs.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class LoggerKt {
    public static final void debugLazy(@NotNull Function0<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        // Checking the flag before invoke means an expensive message is never built when debug
        // logging is off.
        if (LogSettings.enabled) {
            LogSettings.logWrapper.debug(LogSettings.tag, messageGenerator.invoke());
        }
    }

    public static final void errorLazy(@NotNull Throwable throwable, @NotNull Function0<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        // There is no enabled check here, so the generator always runs and the message always
        // reaches the wrapper.
        LogSettings.logWrapper.error(LogSettings.tag, messageGenerator.invoke(), throwable);
    }

    public static final void infoLazy(@NotNull Function0<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        LogSettings.logWrapper.info(LogSettings.tag, messageGenerator.invoke());
    }

    public static final void warnLazy(@NotNull Function0<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        LogSettings.logWrapper.warn(LogSettings.tag, messageGenerator.invoke());
    }

    /**
     * Works like the one-argument warnLazy but passes the Throwable on, so its stack trace is
     * logged too.
     */
    public static final void warnLazy(@NotNull Throwable throwable, @NotNull Function0<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        LogSettings.logWrapper.warn(LogSettings.tag, messageGenerator.invoke(), throwable);
    }

    public static final void errorLazy(@NotNull Function0<String> messageGenerator) {
        Intrinsics.checkNotNullParameter(messageGenerator, "messageGenerator");
        LogSettings.logWrapper.error(LogSettings.tag, messageGenerator.invoke());
    }
}
