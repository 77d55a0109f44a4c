/*
 * When run, hands the interstitial ad config JSON string, as given at construction, to
 * SdkBridge.setAdsInterstitialConfig.
 */
package com.zalletro.retrain;

import ads5.SdkBridge;

class SetAdsInterstitialConfigTask implements Runnable {
    final UnityPlayerActivity activity;
    final String json;

    SetAdsInterstitialConfigTask(UnityPlayerActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().setAdsInterstitialConfig(json);
    }
}
