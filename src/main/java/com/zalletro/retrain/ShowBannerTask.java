/*
 * When run, asks the SdkBridge singleton to show its banner ad.
 */
package com.zalletro.retrain;

import ads5.SdkBridge;

class ShowBannerTask implements Runnable {
    final UnityPlayerActivity activity;

    ShowBannerTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().showBannerAd();
    }
}
