// Stand-in for Glide's DataRewinder (as bundled in the com.rad SDK): rewinds wrapped data for reuse.
package com.rad.rcommonlib.glide.load.data;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface DataRewinder<T> {

    interface Factory<T> {
        @NonNull
        DataRewinder<T> build(@NonNull T data);

        @NonNull
        Class<T> getDataClass();
    }

    @NonNull
    T rewindAndGet() throws IOException;

    void cleanup();
}
