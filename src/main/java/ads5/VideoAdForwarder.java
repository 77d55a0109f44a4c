/*
 * Relays rewarded-video events to AdManager.videoAdListener, reading the field on each call and
 * skipping the relay when it is null. Click and show events first pass three decoded strings to
 * trackAdEvent, and show events also raise AdManager's session show count. Close, reward, load and
 * load-failure events are only forwarded.
 */
package ads5;

import ads.AdEventListener;

import codec.ByteDecoder;

class VideoAdForwarder implements AdEventListener {

    final AdManager adManager;

    VideoAdForwarder(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdClosed(String adUnitId) {
        if (adManager.videoAdListener != null)
            adManager.videoAdListener.onAdClosed(adUnitId);
    }

    @Override
    public void onAdClicked(String adUnitId) {
        adManager.trackAdEvent(
                ByteDecoder.decode(new byte[]{}, ""),
                ByteDecoder.decode(new byte[]{}, ""),
                ByteDecoder.decode(new byte[]{}, "")
        );

        if (adManager.videoAdListener != null)
            adManager.videoAdListener.onAdClicked(adUnitId);
    }

    @Override
    public void onAdShow(String adUnitId) {
        // Counting comes before tracking and before the null check, so every show is counted even
        // with no listener set.
        adManager.incrementSessionShows();
        adManager.trackAdEvent(
                ByteDecoder.decode(new byte[]{}, ""),
                ByteDecoder.decode(new byte[]{}, ""),
                ByteDecoder.decode(new byte[]{}, "")
        );
        if (adManager.videoAdListener != null)
            adManager.videoAdListener.onAdShow(adUnitId);
    }

    @Override
    public void onAdRewarded(String adUnitId) {
        if (adManager.videoAdListener != null)
            adManager.videoAdListener.onAdRewarded(adUnitId);
    }

    @Override
    public void onAdLoadFailed(String adUnitId) {
        if (adManager.videoAdListener != null)
            adManager.videoAdListener.onAdLoadFailed(adUnitId);
    }

    @Override
    public void onAdLoaded(String adUnitId) {
        if (adManager.videoAdListener != null)
            adManager.videoAdListener.onAdLoaded(adUnitId);
    }
}
