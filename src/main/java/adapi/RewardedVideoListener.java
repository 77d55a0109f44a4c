package adapi;

public interface RewardedVideoListener {

    void onAdShow(RewardedAd ad);

    void onAdClicked(RewardedAd ad);

    void onAdRewarded(RewardedAd ad);

    void onAdClosed(RewardedAd ad);

    default void onRewardedVideoFailed(RewardedAd ad) {
    }
}
