package com.appsflyer.ad.ctrl.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Implementation of AppOpenAd.AppOpenAdLoadCallback.
 */
class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    final AdmobAppOpenAd owner;

    AppOpenLoadCallback(AdmobAppOpenAd owner) {
        this.owner = owner;
    }

    public void setAppOpenAd(AppOpenAd appOpenAd) {
        owner.appOpenAd = appOpenAd;
    }

    /**
     * Called when an app open ad has loaded.
     *
     * @param appOpenAd the loaded app open ad.
     */
    @Override
    public void onAdLoaded(final AppOpenAd appOpenAd) {
        setAppOpenAd(appOpenAd);
    }

    /**
     * Called when an app open ad has failed to load.
     *
     * @param loadAdError the error.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
