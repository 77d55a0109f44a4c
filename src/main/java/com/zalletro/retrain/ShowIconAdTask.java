package com.zalletro.retrain;

import ads5.SdkBridge;

class ShowIconAdTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;
    final int width;
    final int height;
    final int xOffset;
    final int top;
    final boolean animated;

    ShowIconAdTask(UnityPlayerActivity activity, String placementId, int width, int height, int xOffset, int top, boolean animated) {
        this.activity = activity;
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.xOffset = xOffset;
        this.top = top;
        this.animated = animated;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().adFlyShowIconAd(placementId, width, height, xOffset, top, animated);
    }
}
