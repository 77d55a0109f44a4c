package ads3;

import ads.AdEventListener;

// The MAX interstitial's events (ads.InterstitialAdManager), handed to the interstitial callback; its close
// takes the ads3 units' rule, so one shown in place of a rewarded video grants the reward as well
class MaxInterstitialListener extends InterstitialAdListener implements AdEventListener {

    MaxInterstitialListener(AdHub owner) {
        super(owner);
    }

    @Override
    public void onAdClicked(String placement) {
        if (manager.interstitialCallback != null) manager.interstitialCallback.onAdClicked(placement);
    }

    @Override
    public void onAdLoadFailed(String placement) {
        if (manager.interstitialCallback != null) manager.interstitialCallback.onAdLoadFailed(placement);
    }

    @Override
    public void onAdClosed(String placement) {
        closed(null, placement);
    }

    @Override
    public void onAdShow(String placement) {
        if (manager.interstitialCallback != null) manager.interstitialCallback.onAdShow(placement);
    }

    @Override
    public void onAdLoaded(String placement) {
        if (manager.interstitialCallback != null) manager.interstitialCallback.onAdLoaded(placement);
    }

    @Override
    public void onAdRewarded(String placement) {
        if (manager.interstitialCallback != null) manager.interstitialCallback.onAdRewarded(placement);
    }
}
