/*
 * Relays banner ad events from the SDK to the listener AdManager holds in bannerAdListener right
 * now, reading the field on every call, so a listener set after init is still used. Click and show
 * events first pass three decoded strings to AdManager.trackAdEvent; close, reward, load and
 * load-failure events are only forwarded. Each relay is skipped while the listener is null.
 */
package ads5;

import ads.AdEventListener;

import codec.ByteDecoder;

class BannerAdForwarder implements AdEventListener {

    final AdManager adManager;

    BannerAdForwarder(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdClosed(String adUnitId) {
        if (adManager.bannerAdListener != null)
            adManager.bannerAdListener.onAdClosed(adUnitId);
    }

    @Override
    public void onAdClicked(String adUnitId) {
        // Tracking runs before the null check, so the click is reported even when no banner
        // listener is set.
        adManager.trackAdEvent(
                ByteDecoder.decode(new byte[]{}, ""),
                ByteDecoder.decode(new byte[]{}, ""),
                ByteDecoder.decode(new byte[]{}, "")
        );

        if (adManager.bannerAdListener != null)
            adManager.bannerAdListener.onAdClicked(adUnitId);
    }

    @Override
    public void onAdShow(String adUnitId) {
        adManager.trackAdEvent(
                ByteDecoder.decode(new byte[]{}, ""),
                ByteDecoder.decode(new byte[]{}, ""),
                ByteDecoder.decode(new byte[]{}, "")
        );

        if (adManager.bannerAdListener != null)
            adManager.bannerAdListener.onAdShow(adUnitId);
    }

    @Override
    public void onAdRewarded(String adUnitId) {
        if (adManager.bannerAdListener != null)
            adManager.bannerAdListener.onAdRewarded(adUnitId);
    }

    @Override
    public void onAdLoadFailed(String adUnitId) {
        if (adManager.bannerAdListener != null)
            adManager.bannerAdListener.onAdLoadFailed(adUnitId);
    }

    @Override
    public void onAdLoaded(String adUnitId) {
        if (adManager.bannerAdListener != null)
            adManager.bannerAdListener.onAdLoaded(adUnitId);
    }
}
