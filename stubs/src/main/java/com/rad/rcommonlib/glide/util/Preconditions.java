// Stand-in for Glide's Preconditions (as bundled in the com.rad SDK): argument checks.
package com.rad.rcommonlib.glide.util;

import androidx.annotation.NonNull;

public final class Preconditions {

    private Preconditions() {
    }

    @NonNull
    public static <T> T checkNotNull(T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
