/*
 * Runnable that holds a placement id and, when run, passes it to the ad SDK bridge's
 * okSpinLoadIconAd call to load that icon ad.
 */
package com.zalletro.retrain;

import ads5.SdkBridge;

class LoadSpinIconAdTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    LoadSpinIconAdTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().okSpinLoadIconAd(placementId);
    }
}
