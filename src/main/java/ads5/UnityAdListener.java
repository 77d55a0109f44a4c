/*
 * Turns ad events into messages through SdkBridge.UnitySendMessage that carry the ad unit id, and
 * uses SdkBridge.rewardPending to remember whether a reward arrived between show and close.
 */
package ads5;

import ads.AdEventListener;

import codec.ByteDecoder;

class UnityAdListener implements AdEventListener {

    final SdkBridge sdkBridge;

    UnityAdListener(SdkBridge sdkBridge) {
        this.sdkBridge = sdkBridge;
    }

    @Override
    public void onAdClicked(String adUnitId) {
        sdkBridge.UnitySendMessage(ByteDecoder.decode(new byte[]{}, ""), adUnitId);
    }

    @Override
    public void onAdClosed(String adUnitId) {
        // Show clears the flag and reward sets it, so a close after a rewarded view sends this
        // extra message before the normal close message, while a close without a reward sends only
        // the close message.
        if (sdkBridge.rewardPending) {
            sdkBridge.UnitySendMessage(ByteDecoder.decode(new byte[]{}, ""), adUnitId);
        }
        sdkBridge.UnitySendMessage(ByteDecoder.decode(new byte[]{}, ""), adUnitId);
    }

    @Override
    public void onAdRewarded(String adUnitId) {
        sdkBridge.rewardPending = true;
    }

    @Override
    public void onAdShow(String adUnitId) {
        sdkBridge.rewardPending = false;
        sdkBridge.UnitySendMessage(ByteDecoder.decode(new byte[]{}, ""), adUnitId);
    }

    @Override
    public void onAdLoadFailed(String adUnitId) {
    }

    @Override
    public void onAdLoaded(String adUnitId) {
    }
}
