/*
 * Handles the result of a banner load request. On success it hands the BannerAd to
 * LegacySdkDelegate, which wires up event forwarding and renders it. On failure it reports
 * straight to MAX. MAX learns of a successful load only later, from
 * BannerEventForwarder.onAdViewLoaded.
 */
package velsaro;

import ads.AdInfo;
import ads.AdLoader;
import banner.BannerAd;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.rad.AdError;

public final class BannerLoadCallback implements AdLoader.BannerLoadListener {

    final LegacySdkDelegate delegate;

    final MaxAdViewAdapterListener listener;

    BannerLoadCallback(LegacySdkDelegate delegate, MaxAdViewAdapterListener maxAdViewAdapterListener) {
        this.delegate = delegate;
        this.listener = maxAdViewAdapterListener;
    }

    @Override
    public void onAdLoaded(@org.jetbrains.annotations.NotNull AdInfo adInfo, @org.jetbrains.annotations.NotNull BannerAd bannerAd) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(bannerAd, "bannerAd");
        // There is no onAdViewAdLoaded call here. The view exists only after render, so that
        // signal arrives through the event forwarder.
        delegate.forwardBannerAd(bannerAd, listener);
    }

    @Override
    public void onAdLoadFailed(@org.jetbrains.annotations.NotNull AdInfo adInfo, @org.jetbrains.annotations.NotNull AdError error) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(error, "error");
        if (this.listener != null) {
            this.listener.onAdViewAdLoadFailed(new MaxAdapterError(0, error.getMsg()));
        }
    }
}
