// Stands in for AppLovin MAX's MaxInterstitialAd: fills as AdFill describes; failNextLoad (a test's
// own call) makes the next load report no fill.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }

    public static void failNextLoad() {
        AdFill.failNextLoad(MaxInterstitialAd.class);
    }

    public void setListener(MaxAdListener listener) {
        fill.listener = listener;
    }

    public void showAd() {
        showAd(null);
    }
}
