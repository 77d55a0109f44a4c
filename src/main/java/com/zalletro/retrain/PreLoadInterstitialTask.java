package com.zalletro.retrain;

class PreLoadInterstitialTask implements Runnable {
    final UnityPlayerActivity activity;

    PreLoadInterstitialTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // SdkBridge has no preload: the ad units load themselves
    }
}
