/*
 * Receives the outcome of an interstitial load and bridges it to MAX. It stores the loaded ad in
 * LegacySdkDelegate so that a later showInterstitialAd can find it.
 */
package velsaro;

import ads.AdInfo;
import ads.AdLoader;
import interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.rad.AdError;

public final class InterstitialLoadCallback implements AdLoader.InterstitialLoadListener {

    final LegacySdkDelegate delegate;

    final MaxInterstitialAdapterListener listener;

    InterstitialLoadCallback(LegacySdkDelegate delegate, MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        this.delegate = delegate;
        this.listener = maxInterstitialAdapterListener;
    }

    @Override
    public void onAdLoaded(@org.jetbrains.annotations.NotNull AdInfo adInfo, @org.jetbrains.annotations.NotNull InterstitialAd interAd) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(interAd, "interAd");
        // The ad is stored before MAX is told of the load, so a show request made from within
        // onInterstitialAdLoaded already sees it. Each successful load overwrites any earlier ad.
        delegate.setInterstitialAd(interAd);
        if (this.listener != null) {
            listener.onInterstitialAdLoaded();
        }
        // Attaches the event forwarder after the loaded callback, using the same MAX listener that
        // was given for this load.
        delegate.forwardInterstitialAd(interAd, listener);
    }

    @Override
    public void onAdLoadFailed(@org.jetbrains.annotations.NotNull AdInfo adInfo, @org.jetbrains.annotations.NotNull AdError error) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(error, "error");
        if (this.listener != null) {
            listener.onInterstitialAdLoadFailed(new MaxAdapterError(0, error.getMsg()));
        }
    }
}
