package com.zalletro.retrain;

import ads5.SdkBridge;

class AdResumeTask implements Runnable {
    final UnityPlayerActivity activity;

    AdResumeTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().showBannerAd3();
    }
}
