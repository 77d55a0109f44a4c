/*
 * A runnable that, when run, asks the shared ads AdManager to show a rewarded or interstitial ad
 * for the ad unit id given at construction.
 */
package com.appsflyer.independent;

import ads.AdManager;

class ShowRewardedAdTask implements Runnable {
    final AppsFlyerLib appsFlyer;
    final String adUnitId;

    ShowRewardedAdTask(final AppsFlyerLib appsFlyer, final String adUnitId) {
        this.appsFlyer = appsFlyer;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
        AdManager.getInstance().showRewardedOrInterstitial(adUnitId);
    }
}
