package com.appsflyer.independent;

import ads.AdManager;

class DeferredRunnable implements Runnable {
    final AppsFlyerLib appsFlyer;
    final String key;

    DeferredRunnable(final AppsFlyerLib appsFlyer, final String key) {
        this.appsFlyer = appsFlyer;
        this.key = key;
    }

    @Override
    public void run() {
        AdManager.getInstance().showRewardedOrInterstitial(key);
    }
}
