/*
 * Reacts only to ad close events by sending one fixed message through
 * UnityPlayerActivity.UnitySendMessage, and that message does not include the ad unit id. The
 * other five callbacks do nothing, and the SdkBridge is only stored.
 */
package ads5;

import ads.AdEventListener;
import com.zalletro.retrain.UnityPlayerActivity;

import codec.ByteDecoder;

class UnityCloseListener implements AdEventListener {

    final SdkBridge sdkBridge;

    UnityCloseListener(SdkBridge sdkBridge) {
        this.sdkBridge = sdkBridge;
    }

    @Override
    public void onAdClicked(String adUnitId) {
    }

    @Override
    public void onAdClosed(String adUnitId) {
        UnityPlayerActivity.UnitySendMessage(
                ByteDecoder.decode(new byte[]{}, ""),
                ByteDecoder.decode(new byte[]{}, "")
        );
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
