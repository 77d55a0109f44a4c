/*
 * Handles rewarded-video events, passing each ad's placement to AdHub's rewardedCallback when one
 * is set. Show and reward events are first reported to the hub with the ad's network and
 * placement, even when no callback exists. Clicks and closes are not reported. A close also
 * updates the last-shown time in the shared InterstitialAdManager instance.
 */
package ads3;

import ads.InterstitialAdManager;
import codec.StringDecoder;
import adapi.RewardedAd;
import adapi.RewardedVideoListener;

class RewardedAdListener implements RewardedVideoListener {
    final AdHub manager;

    RewardedAdListener(AdHub owner) {
        manager = owner;
    }

    @Override
    public void onAdClosed(RewardedAd ad) {
        if (manager.rewardedCallback != null) {
            manager.rewardedCallback.onAdClosed(ad.getPlacement());
        }
        // Runs even with no rewarded callback, so every closed rewarded ad updates the last-shown
        // time.
        InterstitialAdManager.getInstance().updateLastShownTime();
    }

    @Override
    public void onAdRewarded(RewardedAd ad) {
        // Reported before the callback, so the reward is recorded even when no rewarded callback
        // is attached.
        manager.reportEvent(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                ad.getNetwork(), ad.getPlacement());
        if (manager.rewardedCallback != null) {
            manager.rewardedCallback.onAdRewarded(ad.getPlacement());
        }
    }

    @Override
    public void onAdClicked(RewardedAd ad) {
        if (manager.rewardedCallback != null) {
            manager.rewardedCallback.onAdClicked(ad.getPlacement());
        }
    }

    @Override
    public void onAdShow(RewardedAd ad) {
        manager.reportEvent(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                ad.getNetwork(), ad.getPlacement());
        if (manager.rewardedCallback != null) {
            manager.rewardedCallback.onAdShow(ad.getPlacement());
        }
    }
}
