// Stands in for the ad network SDK whose units ads3.AdManager configures (no SDK is named or served): the
// events of a rewarded unit.
package adapi;

public interface RewardedVideoListener {

    void onAdShow(RewardedAd ad);

    void onAdClicked(RewardedAd ad);

    void onAdRewarded(RewardedAd ad);

    void onAdClosed(RewardedAd ad);

    default void onRewardedVideoFailed(RewardedAd ad) {
    }
}
