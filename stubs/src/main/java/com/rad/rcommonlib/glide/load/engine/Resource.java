// Stand-in for Glide's Resource (as bundled in the com.rad SDK): a loaded resource of one type.
package com.rad.rcommonlib.glide.load.engine;

import androidx.annotation.NonNull;

public interface Resource<Z> {

    @NonNull
    Class<Z> getResourceClass();

    @NonNull
    Z get();

    int getSize();

    void recycle();
}
