/*
 * Thin instance wrapper over android.util.Log. It has one method per level, both with and without
 * a Throwable, plus a warn that takes only a Throwable and a stack-trace formatter. Each method
 * first checks its arguments with Kotlin's Intrinsics, which throws on null, then returns what the
 * matching Log call returns: the number of bytes written. LoggerKt calls it through
 * LogSettings.logWrapper.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogWrapper {
    /**
     * The null checks run before Log is called, so a null argument throws instead of being logged.
     */
    public final int debug(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Log.d(tag, msg);
    }

    public final int error(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Log.e(tag, msg);
    }

    public final int info(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Log.i(tag, msg);
    }

    public final int verbose(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Log.v(tag, msg);
    }

    public final int warn(@NotNull String tag, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Log.w(tag, msg);
    }

    /**
     * The three-argument forms hand the Throwable to Log, which appends its stack trace after msg.
     */
    public final int debug(@NotNull String tag, @NotNull String msg, @NotNull Throwable tr) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(tr, "");
        return Log.d(tag, msg, tr);
    }

    public final int error(@NotNull String tag, @NotNull String msg, @NotNull Throwable tr) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(tr, "");
        return Log.e(tag, msg, tr);
    }

    public final int info(@NotNull String tag, @NotNull String msg, @NotNull Throwable tr) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(tr, "");
        return Log.i(tag, msg, tr);
    }

    public final int verbose(@NotNull String tag, @NotNull String msg, @NotNull Throwable tr) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(tr, "");
        return Log.v(tag, msg, tr);
    }

    public final int warn(@NotNull String tag, @NotNull String msg, @NotNull Throwable tr) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(tr, "");
        return Log.w(tag, msg, tr);
    }

    /**
     * Logs the Throwable's stack trace at warn level with no message text.
     */
    public final int warn(@NotNull String tag, @NotNull Throwable tr) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(tr, "");
        return Log.w(tag, tr);
    }

    /**
     * Returns Log's formatted stack trace; Log gives an empty string when the cause chain holds an
     * UnknownHostException.
     */
    @Nullable
    public final String getStackTraceString(@NotNull Throwable tr) {
        Intrinsics.checkNotNullParameter(tr, "");
        return Log.getStackTraceString(tr);
    }
}
