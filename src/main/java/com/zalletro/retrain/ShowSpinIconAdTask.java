/*
 * Runnable that captures a placement id plus x, y, width and height. When run, it forwards them
 * unchanged to the ad SDK bridge's okSpinShowIconAd call.
 */
package com.zalletro.retrain;

import ads5.SdkBridge;

class ShowSpinIconAdTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;
    final int x;
    final int y;
    final int width;
    final int height;

    ShowSpinIconAdTask(UnityPlayerActivity activity, String placementId, int x, int y, int width, int height) {
        this.activity = activity;
        this.placementId = placementId;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().okSpinShowIconAd(placementId, x, y, width, height);
    }
}
