/*
 * Each callback forwards to the owning RewardedAd's listener as it stands at that moment and skips
 * the forward when it is null, so RewardedAd.setListener may change it at any time. Logging
 * through AdTracker runs after the forward and does not depend on a listener being set. Load, load
 * failure, display failure, reward, start and completion events are forwarded but not logged.
 */
package ads4;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

// Hands a rewarded ad's events to its listener; click, displayed, hidden and revenue are also logged.
class RewardedListenerAdapter implements MaxRewardedAdListener, MaxAdRevenueListener {
    /**
     * Its listener field is read on every callback rather than copied, so the current listener is
     * always used.
     */
    final RewardedAd owner;

    RewardedListenerAdapter(RewardedAd rewardedAd) {
        this.owner = rewardedAd;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdClicked(maxAd);
        }
        // Logged under the rewarded type even when no listener is set.
        AdTracker.logAdEvent(AdEventNames.CLICK, AdEventNames.REWARDED, maxAd);
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdDisplayFailed(maxAd, maxError);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdDisplayed(maxAd);
        }
        AdTracker.logAdEvent(AdEventNames.IMPRESSION, AdEventNames.REWARDED, maxAd);
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdHidden(maxAd);
        }
        AdTracker.logAdEvent(AdEventNames.CLOSE, AdEventNames.REWARDED, maxAd);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdLoadFailed(adUnitId, maxError);
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdLoaded(maxAd);
        }
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        // The reward reaches the app only through this forward; with no listener set, it is
        // dropped.
        if (this.owner.listener != null) {
            this.owner.listener.onUserRewarded(maxAd, maxReward);
        }
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {
        if (this.owner.listener != null) {
            this.owner.listener.onRewardedVideoStarted(maxAd);
        }
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        if (this.owner.listener != null) {
            this.owner.listener.onRewardedVideoCompleted(maxAd);
        }
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        // Revenue is never forwarded to the app's listener; it is only logged.
        AdTracker.logAdEvent(AdEventNames.REVENUE, AdEventNames.REWARDED, maxAd);
    }
}
