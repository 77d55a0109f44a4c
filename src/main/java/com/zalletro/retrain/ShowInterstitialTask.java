/*
 * When run, asks the SdkBridge singleton to show an interstitial ad, passing along the tag given
 * at construction.
 */
package com.zalletro.retrain;

import ads5.SdkBridge;

class ShowInterstitialTask implements Runnable {
    final UnityPlayerActivity activity;
    final String tag;

    ShowInterstitialTask(UnityPlayerActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().showInterstitialAd(tag);
    }
}
