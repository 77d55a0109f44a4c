/*
 * Runnable that captures a placement id, a position, a size and a full-screen flag. When run, it
 * passes them unchanged to the ad SDK bridge's adFlyShowIconAd call, with the values fixed at
 * construction.
 */
package com.zalletro.retrain;

import ads5.SdkBridge;

class ShowIconAdTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;
    final int x;
    final int y;
    final int width;
    final int height;
    final boolean fullScreen;

    ShowIconAdTask(UnityPlayerActivity activity, String placementId, int x, int y, int width, int height, boolean fullScreen) {
        this.activity = activity;
        this.placementId = placementId;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.fullScreen = fullScreen;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().adFlyShowIconAd(placementId, x, y, width, height, fullScreen);
    }
}
