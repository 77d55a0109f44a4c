/*
 * When run, asks the ads3 AdManager singleton to preload its interstitial ads.
 */
package com.zalletro.retrain;

import ads3.AdManager;

class PreLoadInterstitialTask implements Runnable {
    final UnityPlayerActivity activity;

    PreLoadInterstitialTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdManager.getInstance().preloadInterstitialAds();
    }
}
