package ads3;

import ads.AdEventListener;

class AdCallbackForwarder implements AdEventListener {
    final AdHub manager;

    AdCallbackForwarder(AdHub owner) {
        manager = owner;
    }

    @Override
    public void onAdClicked(String event) {
        if (manager.bannerListener != null) {
            manager.bannerListener.onAdClicked(event);
        }
    }

    @Override
    public void onAdClosed(String event) {
        if (manager.bannerListener != null) {
            manager.bannerListener.onAdClosed(event);
        }
    }

    @Override
    public void onAdLoadFailed(String event) {
        if (manager.bannerListener != null) {
            manager.bannerListener.onAdLoadFailed(event);
        }
    }

    @Override
    public void onAdLoaded(String event) {
        if (manager.bannerListener != null) {
            manager.bannerListener.onAdLoaded(event);
        }
    }

    @Override
    public void onAdRewarded(String event) {
        if (manager.bannerListener != null) {
            manager.bannerListener.onAdRewarded(event);
        }
    }

    @Override
    public void onAdShow(String event) {
        if (manager.bannerListener != null) {
            manager.bannerListener.onAdShow(event);
        }
    }
}
