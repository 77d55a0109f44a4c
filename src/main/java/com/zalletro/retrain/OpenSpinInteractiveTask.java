/*
 * Runnable that holds a placement id and, when run, passes it to the ad SDK bridge's
 * okSpinOpenInteractive call.
 */
package com.zalletro.retrain;

import ads5.SdkBridge;

class OpenSpinInteractiveTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    OpenSpinInteractiveTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().okSpinOpenInteractive(placementId);
    }
}
