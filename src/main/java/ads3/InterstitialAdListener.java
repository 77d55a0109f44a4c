/*
 * Handles interstitial show, click and close events, passing each placement to AdHub's
 * interstitialCallback when one is set. While the hub's interstitialRequested flag is set, show
 * and close are also reported to the hub with the ad's network and placement, and a close also
 * fires the rewarded callback. Show and close both end by calling markAdShown. Close handling
 * lives in closed, which takes only a network and placement.
 */
package ads3;

import codec.StringDecoder;
import adapi.InterstitialAd;
import adapi.InterstitialListener;

class InterstitialAdListener implements InterstitialListener {
    final AdHub manager;

    InterstitialAdListener(AdHub owner) {
        manager = owner;
    }

    @Override
    public void onInterstitialShow(InterstitialAd ad) {
        // The show is reported only when the hub marked the interstitial as requested.
        if (manager.interstitialRequested) {
            manager.reportEvent(StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""),
                    ad.getNetwork(), ad.getPlacement());
        }
        if (manager.interstitialCallback != null) {
            manager.interstitialCallback.onAdShow(ad.getPlacement());
        }
        manager.markAdShown();
    }

    @Override
    public void onInterstitialClicked(InterstitialAd ad) {
        if (manager.interstitialCallback != null) {
            manager.interstitialCallback.onAdClicked(ad.getPlacement());
        }
    }

    @Override
    public void onInterstitialClosed(InterstitialAd ad) {
        closed(ad.getNetwork(), ad.getPlacement());
    }

    // Also the close of the MAX interstitial (MaxInterstitialListener)
    final void closed(String network, String placement) {
        // An interstitial shown in place of a rewarded video still grants the reward.
        if (manager.interstitialRequested) {
            manager.reportEvent(StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""),
                    network, placement);
            // The reward fires before the close, so the rewarded callback gets onAdRewarded and
            // then onAdClosed. With no rewarded callback, the event is only reported.
            if (manager.rewardedCallback != null) {
                manager.rewardedCallback.onAdRewarded(placement);
                manager.rewardedCallback.onAdClosed(placement);
            }
        }
        if (manager.interstitialCallback != null) {
            manager.interstitialCallback.onAdClosed(placement);
        }
        // Runs after the callbacks whether or not the interstitial was requested.
        manager.markAdShown();
    }
}
