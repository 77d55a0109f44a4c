/*
 * Receives the rewarded ad callbacks for RewardedVideoManager and forwards them to its
 * AdEventListener, tagging each with the manager's static placement. Load and display failures
 * schedule a backoff retry, while a load, a display or a close resets the backoff count. It also
 * keeps displayTime in step: set when an ad shows, cleared when it is hidden.
 */
package ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import codec.StringDecoder;

class RewardedAdListener implements MaxRewardedAdListener {
    final RewardedVideoManager owner;

    RewardedAdListener(RewardedVideoManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (owner.listener != null) {
            // The placement reported is the one from the last showRewardedVideo call, or an empty
            // string before any show.
            owner.listener.onAdLoaded(RewardedVideoManager.placement);
        }
        owner.resetRetry();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + error.getMessage());
        if(owner.listener!=null)owner.listener.onAdLoadFailed(RewardedVideoManager.placement);
        // Each failure posts a reload with a growing delay through scheduleRetry.
        owner.scheduleRetry();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
        owner.scheduleRetry();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // The display time lets hasRewardedVideo force a reload if no hidden callback arrives
        // within 45 seconds.
        owner.displayTime = System.currentTimeMillis();
        if (owner.listener != null) {
            owner.listener.onAdShow(RewardedVideoManager.placement);
        }
        owner.resetRetry();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (owner.listener != null) {
            owner.listener.onAdClicked(RewardedVideoManager.placement);
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Clearing displayTime stops the 45-second stale check, and the reload below prepares the
        // next ad right after the close.
        owner.displayTime = 0;
        if (owner.listener != null) {
            owner.listener.onAdClosed(RewardedVideoManager.placement);
        }
        owner.resetRetry();
        if (owner.rewardedAd != null) {
            owner.rewardedAd.loadAd();
        }
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        if (owner.listener != null) {
            owner.listener.onAdRewarded(RewardedVideoManager.placement);
        }
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }
}
