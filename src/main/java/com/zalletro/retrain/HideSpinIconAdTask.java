/*
 * Runnable that holds a placement id and, when run, passes it to the ad SDK bridge's
 * okSpinHideIconAd call to hide that icon ad.
 */
package com.zalletro.retrain;

import ads5.SdkBridge;

class HideSpinIconAdTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    HideSpinIconAdTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().okSpinHideIconAd(placementId);
    }
}
