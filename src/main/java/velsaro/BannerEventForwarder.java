/*
 * Relays banner events from the ad SDK's BannerEventListener to a MAX MaxAdViewAdapterListener,
 * translating each callback one-to-one. LegacySdkDelegate attaches an instance to a BannerAd
 * before rendering it, so that banner's load, display, click and hide events all flow through
 * here. Every method checks its non-null arguments first, then forwards only if a MAX listener was
 * supplied.
 */
package velsaro;

import ads.AdInfo;
import banner.BannerEventListener;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.rad.AdError;

public final class BannerEventForwarder implements BannerEventListener {

    /**
     * May be null. Every callback tests it before forwarding, so a missing listener drops events.
     */
    final MaxAdViewAdapterListener listener;

    BannerEventForwarder(MaxAdViewAdapterListener maxAdViewAdapterListener) {
        this.listener = maxAdViewAdapterListener;
    }

    @Override
    public void onAdLoadFailed(@org.jetbrains.annotations.NotNull AdInfo pAdInfo, @org.jetbrains.annotations.NotNull AdError pError) {
        Intrinsics.checkNotNullParameter(pAdInfo, "pAdInfo");
        Intrinsics.checkNotNullParameter(pError, "pError");
        if (this.listener != null) {
            // Render-time failures use error code 1, whereas BannerLoadCallback reports request
            // failures with code 0. Only the SDK's message text is carried over.
            this.listener.onAdViewAdLoadFailed(new MaxAdapterError(1, pError.getMsg()));
        }
    }

    @Override
    public void onAdClicked(@org.jetbrains.annotations.NotNull AdInfo pAdInfo) {
        Intrinsics.checkNotNullParameter(pAdInfo, "pAdInfo");
        if (this.listener != null) {
            this.listener.onAdViewAdClicked();
        }
    }

    @Override
    public void onAdHidden(@org.jetbrains.annotations.NotNull AdInfo pAdInfo) {
        Intrinsics.checkNotNullParameter(pAdInfo, "pAdInfo");
        if (this.listener != null) {
            this.listener.onAdViewAdHidden();
        }
    }

    @Override
    public void onAdDisplayed(@org.jetbrains.annotations.NotNull AdInfo pAdInfo) {
        Intrinsics.checkNotNullParameter(pAdInfo, "pAdInfo");
        if (this.listener != null) {
            this.listener.onAdViewAdDisplayed();
        }
    }

    @Override
    public void onAdViewLoaded(@org.jetbrains.annotations.NotNull View pView) {
        // Throws NullPointerException on a null view before any layout params are set.
        Intrinsics.checkNotNullParameter(pView, "pView");
        // MATCH_PARENT in both dimensions, so the banner fills whatever container MAX puts it in.
        pView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (this.listener != null) {
            this.listener.onAdViewAdLoaded(pView);
        }
    }
}
