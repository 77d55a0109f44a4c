/*
 * When run, asks the ads3 AdManager singleton to preload its rewarded ads; no argument goes with
 * the request.
 */
package com.zalletro.retrain;

import ads3.AdManager;

class PreLoadVideoTask implements Runnable {
    final UnityPlayerActivity activity;
    final String tag;

    PreLoadVideoTask(UnityPlayerActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void run() {
        AdManager.getInstance().preloadRewardedAds();
    }
}
