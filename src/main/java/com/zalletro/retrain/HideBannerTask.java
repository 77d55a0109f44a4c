/*
 * Runnable that, when run, asks the shared ad SDK bridge to hide the banner ad.
 */
package com.zalletro.retrain;

import ads5.SdkBridge;

class HideBannerTask implements Runnable {
    final UnityPlayerActivity activity;

    HideBannerTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().hideBannerAd();
    }
}
