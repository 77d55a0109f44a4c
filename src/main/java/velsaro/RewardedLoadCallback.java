/*
 * Receives the result of a rewarded-ad load. On success it stores the ad in LegacySdkDelegate,
 * notifies MAX and attaches event forwarding. On failure it reports a MaxAdapterError to MAX.
 */
package velsaro;

import ads.AdInfo;
import ads.AdLoader;
import rewarded.RewardedAd;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.rad.AdError;

public final class RewardedLoadCallback implements AdLoader.RewardedLoadListener {

    final LegacySdkDelegate delegate;

    final MaxRewardedAdapterListener listener;

    RewardedLoadCallback(LegacySdkDelegate delegate, MaxRewardedAdapterListener maxRewardedAdapterListener) {
        this.delegate = delegate;
        this.listener = maxRewardedAdapterListener;
    }

    @Override
    public void onAdLoaded(@org.jetbrains.annotations.NotNull AdInfo adInfo, @org.jetbrains.annotations.NotNull RewardedAd rewardVideoAd) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(rewardVideoAd, "rewardVideoAd");
        // Saved first so that showRewardedAd and onDestroy can reach it. A newer load replaces the
        // reference, leaving only the latest ad to be shown or released.
        delegate.setRewardedAd(rewardVideoAd);
        if (this.listener != null) {
            this.listener.onRewardedAdLoaded();
        }
        delegate.forwardRewardedAd(rewardVideoAd, this.listener);
    }

    @Override
    public void onAdLoadFailed(@org.jetbrains.annotations.NotNull AdInfo adInfo, @org.jetbrains.annotations.NotNull AdError error) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(error, "error");
        if (this.listener != null) {
            // The failure reaches MAX only through the listener. With a null listener it is
            // dropped.
            this.listener.onRewardedAdLoadFailed(new MaxAdapterError(0, error.getMsg()));
        }
    }
}
