package logging;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import kh.d_2;
import kh.e_2;

public final class LogWrapper {
    public final int debug(@d_2 String tag, @d_2 String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Log.d(tag, msg);
    }

    public final int error(@d_2 String tag, @d_2 String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Log.e(tag, msg);
    }

    public final int info(@d_2 String tag, @d_2 String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Log.i(tag, msg);
    }

    public final int verbose(@d_2 String tag, @d_2 String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Log.v(tag, msg);
    }

    public final int warn(@d_2 String tag, @d_2 String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Log.w(tag, msg);
    }

    public final int debug(@d_2 String tag, @d_2 String msg, @d_2 Throwable tr) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(tr, "");
        return Log.d(tag, msg, tr);
    }

    public final int error(@d_2 String tag, @d_2 String msg, @d_2 Throwable tr) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(tr, "");
        return Log.e(tag, msg, tr);
    }

    public final int info(@d_2 String tag, @d_2 String msg, @d_2 Throwable tr) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(tr, "");
        return Log.i(tag, msg, tr);
    }

    public final int verbose(@d_2 String tag, @d_2 String msg, @d_2 Throwable tr) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(tr, "");
        return Log.v(tag, msg, tr);
    }

    public final int warn(@d_2 String tag, @d_2 String msg, @d_2 Throwable tr) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(tr, "");
        return Log.w(tag, msg, tr);
    }

    public final int warn(@d_2 String tag, @d_2 Throwable tr) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(tr, "");
        return Log.w(tag, tr);
    }

    @e_2
    public final String getStackTraceString(@d_2 Throwable tr) {
        Intrinsics.checkNotNullParameter(tr, "");
        return Log.getStackTraceString(tr);
    }
}
