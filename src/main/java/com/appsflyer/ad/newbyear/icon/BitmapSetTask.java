package com.appsflyer.ad.newbyear.icon;

import android.graphics.Bitmap;

class BitmapSetTask implements Runnable {

    final ImageLoadTask owner;
    final Bitmap bitmap;

    BitmapSetTask(ImageLoadTask owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {

        if (bitmap != null) {
            // Only apply if the view has not been reused for another url
            if (owner.url.equals(owner.imageView.getTag())) {
                owner.imageView.setImageBitmap(bitmap);
                ImageCache.saveBitmap(owner.loader, owner.url, bitmap);
            }
        }
    }
}
