// Stands in for AppLovin MAX's MaxRewardedAd: fills as AdFill describes (a show also rewards);
// failNextLoad (a test's own call) makes the next load report no fill.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends FullscreenAd {

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public static void failNextLoad() {
        AdFill.failNextLoad(MaxRewardedAd.class);
    }

    public void setListener(MaxRewardedAdListener listener) {
        fill.listener = listener;
    }
}
