/*
 * Relays each rewarded-video event to the listener AdManager holds at that moment, and skips it
 * when none is set. On close it also lets AdManager reload all rewarded units if the last show
 * marked the list exhausted.
 */
package ads3;

import adapi.RewardedAd;
import adapi.RewardedVideoListener;

class RewardedVideoForwarder implements RewardedVideoListener {

    final AdManager manager;

    RewardedVideoForwarder(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClosed(RewardedAd rewardedAd) {
        if (manager.getRewardedListener() != null) manager.getRewardedListener().onAdClosed(rewardedAd);
        // The reload comes after the relay, so the application's close handler runs before load()
        // is called on any unit.
        manager.preloadRewardedAds();
    }

    @Override
    public void onAdShow(RewardedAd rewardedAd) {
        if (manager.getRewardedListener() != null) manager.getRewardedListener().onAdShow(rewardedAd);
    }

    @Override
    public void onAdClicked(RewardedAd rewardedAd) {
        if (manager.getRewardedListener() != null) manager.getRewardedListener().onAdClicked(rewardedAd);
    }

    @Override
    public void onAdRewarded(RewardedAd rewardedAd) {
        if (manager.getRewardedListener() != null) manager.getRewardedListener().onAdRewarded(rewardedAd);
    }

    @Override
    public void onRewardedVideoFailed(RewardedAd rewardedAd) {
        // Unlike the interstitial failure path, a failed rewarded video triggers no reload here.
        if (manager.getRewardedListener() != null) manager.getRewardedListener().onRewardedVideoFailed(rewardedAd);
    }
}
