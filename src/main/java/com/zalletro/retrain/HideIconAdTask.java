/*
 * Runnable that captures a placement id and, when run, asks the shared ad SDK bridge to hide that
 * placement's icon ad.
 */
package com.zalletro.retrain;

import ads5.SdkBridge;

class HideIconAdTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    HideIconAdTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().adFlyHideIconAd(placementId);
    }
}
