package com.zalletro.retrain;

class PreLoadVideoTask implements Runnable {
    final UnityPlayerActivity activity;
    final String tag;

    PreLoadVideoTask(UnityPlayerActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void run() {
        // SdkBridge has no preload: the ad units load themselves
    }
}
