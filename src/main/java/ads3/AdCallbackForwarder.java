package ads3;

import ads.AdEventListener;

class AdCallbackForwarder implements AdEventListener {
    final AdHub manager;

    AdCallbackForwarder(AdHub owner) {
        manager = owner;
    }

    @Override
    public void onAdClicked(String event) {
        if (manager.adListener != null) {
            manager.adListener.onAdClicked(event);
        }
    }

    @Override
    public void onAdClosed(String event) {
        if (manager.adListener != null) {
            manager.adListener.onAdClosed(event);
        }
    }

    @Override
    public void onAdLoadFailed(String event) {
        if (manager.adListener != null) {
            manager.adListener.onAdLoadFailed(event);
        }
    }

    @Override
    public void onAdLoaded(String event) {
        if (manager.adListener != null) {
            manager.adListener.onAdLoaded(event);
        }
    }

    @Override
    public void onAdRewarded(String event) {
        if (manager.adListener != null) {
            manager.adListener.onAdRewarded(event);
        }
    }

    @Override
    public void onAdShow(String event) {
        if (manager.adListener != null) {
            manager.adListener.onAdShow(event);
        }
    }
}
