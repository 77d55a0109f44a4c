/*
 * Runnable that RewardedVideoManager posts after a failure to reload its current rewarded ad, if
 * one exists.
 */
package ads;

class AdRetryTask implements Runnable {
    final RewardedVideoManager owner;

    AdRetryTask(RewardedVideoManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.rewardedAd != null) {
            owner.rewardedAd.loadAd();
        }
    }
}
