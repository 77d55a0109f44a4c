package com.zalletro.retrain;

import ads5.SdkBridge;

class ShowSpinIconAdTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;
    final int width;
    final int height;
    final int xOffset;
    final int top;

    ShowSpinIconAdTask(UnityPlayerActivity activity, String placementId, int width, int height, int xOffset, int top) {
        this.activity = activity;
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.xOffset = xOffset;
        this.top = top;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().okSpinShowIconAd(placementId, width, height, xOffset, top);
    }
}
