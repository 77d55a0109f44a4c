/*
 * Runnable that holds a placement id and, when run, asks the shared ad SDK bridge to show the
 * rewarded video for it.
 */
package com.zalletro.retrain;

import ads5.SdkBridge;

class RewardedVideoTask implements Runnable {
    final UnityPlayerActivity activity;
    final String placementId;

    RewardedVideoTask(UnityPlayerActivity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().showRewardedVideo(placementId);
    }
}
