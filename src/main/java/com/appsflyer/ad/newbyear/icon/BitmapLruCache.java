/*
 * A memory cache of bitmaps keyed by string, sized in kilobytes, so maxSize is a kilobyte budget.
 */
package com.appsflyer.ad.newbyear.icon;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {

    final ImageCache loader;

    BitmapLruCache(ImageCache loader, int maxSize) {
        super(maxSize);
        this.loader = loader;
    }

    // Entry size in kilobytes
    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Example: 100 rows of 400 bytes gives 40000 / 1024 = 39, because integer division rounds
        // down.
        return (value.getRowBytes() * value.getHeight() / 1024);
    }
}
