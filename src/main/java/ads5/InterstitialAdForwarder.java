/*
 * Relays interstitial ad events to AdManager.interstitialAdListener, reading that field on each
 * callback, so the current listener receives the event. Click and show events call
 * AdManager.trackAdEvent with three decoded strings before relaying; close, reward, load and
 * load-failure events go straight through. A null listener causes the relay to be skipped.
 */
package ads5;

import ads.AdEventListener;

import codec.ByteDecoder;

class InterstitialAdForwarder implements AdEventListener {

    final AdManager adManager;

    InterstitialAdForwarder(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdClosed(String adUnitId) {
        if (adManager.interstitialAdListener != null)
            adManager.interstitialAdListener.onAdClosed(adUnitId);
    }

    @Override
    public void onAdClicked(String adUnitId) {
        // Because this call comes before the null check, the click is reported even when no
        // interstitial listener is installed.
        adManager.trackAdEvent(
                ByteDecoder.decode(new byte[]{}, ""),
                ByteDecoder.decode(new byte[]{}, ""),
                ByteDecoder.decode(new byte[]{}, "")
        );

        if (adManager.interstitialAdListener != null)
            adManager.interstitialAdListener.onAdClicked(adUnitId);
    }

    @Override
    public void onAdShow(String adUnitId) {
        adManager.trackAdEvent(
                ByteDecoder.decode(new byte[]{}, ""),
                ByteDecoder.decode(new byte[]{}, ""),
                ByteDecoder.decode(new byte[]{}, "")
        );

        if (adManager.interstitialAdListener != null)
            adManager.interstitialAdListener.onAdShow(adUnitId);
    }

    @Override
    public void onAdRewarded(String adUnitId) {
        if (adManager.interstitialAdListener != null)
            adManager.interstitialAdListener.onAdRewarded(adUnitId);
    }

    @Override
    public void onAdLoadFailed(String adUnitId) {
        if (adManager.interstitialAdListener != null)
            adManager.interstitialAdListener.onAdLoadFailed(adUnitId);
    }

    @Override
    public void onAdLoaded(String adUnitId) {
        if (adManager.interstitialAdListener != null)
            adManager.interstitialAdListener.onAdLoaded(adUnitId);
    }
}
