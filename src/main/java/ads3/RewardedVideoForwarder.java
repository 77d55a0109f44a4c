package ads3;

import adapi.RewardedAd;
import adapi.RewardedVideoListener;

class RewardedVideoForwarder implements RewardedVideoListener {

    final AdManager manager;

    RewardedVideoForwarder(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRewardedVideoClosed(RewardedAd rewardedAd) {
        if (manager.getRewardedListener() != null) manager.getRewardedListener().onRewardedVideoClosed(rewardedAd);
        manager.preloadRewardedAds();
    }

    @Override
    public void onRewardedVideoShown(RewardedAd rewardedAd) {
        if (manager.getRewardedListener() != null) manager.getRewardedListener().onRewardedVideoShown(rewardedAd);
    }

    @Override
    public void onRewardedVideoClicked(RewardedAd rewardedAd) {
        if (manager.getRewardedListener() != null) manager.getRewardedListener().onRewardedVideoClicked(rewardedAd);
    }

    @Override
    public void onRewardedVideoFailed(RewardedAd rewardedAd) {
        if (manager.getRewardedListener() != null) manager.getRewardedListener().onRewardedVideoFailed(rewardedAd);
    }
}
