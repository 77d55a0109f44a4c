/*
 * A runnable carrying a placement id; running it asks the SdkBridge singleton to hide the icon ad
 * of that placement.
 */
package com.zalletro.retrain;

import ads5.SdkBridge;

class FlatAdsHideIconTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    FlatAdsHideIconTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().flatAdsHideIconAd(placementId);
    }
}
