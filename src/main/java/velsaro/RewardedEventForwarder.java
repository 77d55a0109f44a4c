/*
 * Translates rewarded-ad events from the ad SDK into calls on a MAX MaxRewardedAdapterListener,
 * covering display, display failure, click, hide and reward. LegacySdkDelegate creates one per
 * loaded RewardedAd after storing it, and events from show() reach MAX through it. Every callback
 * checks its arguments and forwards only when a listener is present.
 */
package velsaro;

import ads.AdInfo;
import rewarded.RewardedEventListener;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.impl.mediation.MaxRewardImpl;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.rad.AdError;

public final class RewardedEventForwarder implements RewardedEventListener {

    final MaxRewardedAdapterListener listener;

    RewardedEventForwarder(MaxRewardedAdapterListener maxRewardedAdapterListener) {
        this.listener = maxRewardedAdapterListener;
    }

    @Override
    public void onAdDisplayFailed(@org.jetbrains.annotations.NotNull AdInfo adInfo, @org.jetbrains.annotations.NotNull AdError error) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(error, "error");
        if (this.listener != null) {
            // Passes code 0 plus the SDK message. The SDK's own error code is not carried over.
            this.listener.onRewardedAdDisplayFailed(new MaxAdapterError(0, error.getMsg()));
        }
    }

    @Override
    public void onAdClicked(@org.jetbrains.annotations.NotNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        if (this.listener != null) {
            this.listener.onRewardedAdClicked();
        }
    }

    @Override
    public void onAdHidden(@org.jetbrains.annotations.NotNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        if (this.listener != null) {
            this.listener.onRewardedAdHidden();
        }
    }

    @Override
    public void onAdDisplayed(@org.jetbrains.annotations.NotNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        if (this.listener != null) {
            this.listener.onRewardedAdDisplayed();
        }
    }

    @Override
    public void onUserRewarded(@org.jetbrains.annotations.NotNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        if (this.listener != null) {
            // The reward sent is always MAX's default reward. Nothing is read from adInfo, so
            // every completion grants the same reward.
            this.listener.onUserRewarded(MaxRewardImpl.createDefault());
        }
    }
}
