/*
 * Implements every AdEventListener callback as an empty method, so it can be installed where ad
 * events must be accepted but produce no effect; the SdkBridge it receives is only stored.
 */
package ads5;

import ads.AdEventListener;

class NoOpAdListener implements AdEventListener {

    final SdkBridge sdkBridge;

    NoOpAdListener(SdkBridge sdkBridge) {
        this.sdkBridge = sdkBridge;
    }

    @Override
    public void onAdClicked(String adUnitId) {
    }

    @Override
    public void onAdClosed(String adUnitId) {
    }

    @Override
    public void onAdRewarded(String adUnitId) {
    }

    @Override
    public void onAdShow(String adUnitId) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId) {
    }

    @Override
    public void onAdLoaded(String adUnitId) {
    }
}
