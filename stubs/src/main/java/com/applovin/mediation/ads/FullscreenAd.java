// Stands in for what AppLovin MAX's full-screen ads (MaxInterstitialAd, MaxRewardedAd) share: an
// AdFill behind load, readiness and show.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdRevenueListener;

abstract class FullscreenAd {

    final AdFill fill;

    FullscreenAd(String adUnitId) {
        fill = new AdFill(adUnitId);
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        fill.revenueListener = listener;
    }

    public void loadAd() {
        fill.load(getClass());
    }

    public boolean isReady() {
        return fill.isReady();
    }

    public void showAd(String placement) {
        fill.show(placement);
    }
}
