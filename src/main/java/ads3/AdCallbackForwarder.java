/*
 * Relays each ad event it receives, with the ad unit id unchanged, to the bannerListener of the
 * owning AdHub, and drops the event when that listener is null.
 */
package ads3;

import ads.AdEventListener;

class AdCallbackForwarder implements AdEventListener {
    /**
     * The owner's bannerListener is read again on every event, so a listener set or cleared after
     * construction applies from the next event on.
     */
    final AdHub manager;

    AdCallbackForwarder(AdHub owner) {
        manager = owner;
    }

    @Override
    public void onAdClicked(String adUnitId) {
        // With no listener attached, the event is discarded, not queued for later.
        if (manager.bannerListener != null) {
            manager.bannerListener.onAdClicked(adUnitId);
        }
    }

    @Override
    public void onAdClosed(String adUnitId) {
        if (manager.bannerListener != null) {
            manager.bannerListener.onAdClosed(adUnitId);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId) {
        if (manager.bannerListener != null) {
            manager.bannerListener.onAdLoadFailed(adUnitId);
        }
    }

    @Override
    public void onAdLoaded(String adUnitId) {
        if (manager.bannerListener != null) {
            manager.bannerListener.onAdLoaded(adUnitId);
        }
    }

    @Override
    public void onAdRewarded(String adUnitId) {
        if (manager.bannerListener != null) {
            manager.bannerListener.onAdRewarded(adUnitId);
        }
    }

    @Override
    public void onAdShow(String adUnitId) {
        if (manager.bannerListener != null) {
            manager.bannerListener.onAdShow(adUnitId);
        }
    }
}
