/*
 * Downloads one url's bitmap through ImageCache.downloadBitmap, then posts a BitmapSetTask to the
 * main thread to apply it.
 */
package com.appsflyer.ad.newbyear.icon;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

class ImageLoadTask implements Runnable {

    final ImageCache loader;
    final ImageView imageView;
    final String url;

    ImageLoadTask(ImageCache loader, ImageView imageView, String url) {
        this.loader = loader;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public void run() {

        // Tagging the view with this url lets BitmapSetTask skip the result if a later load has
        // retagged the view.
        imageView.setTag(url);

        Bitmap bitmap = loader.downloadBitmap(url);

        new Handler(Looper.getMainLooper())
                .post(new BitmapSetTask(this, bitmap));
    }
}
