/*
 * Forwards interstitial display, click, hide and display-failure events from the ad SDK to a MAX
 * MaxInterstitialAdapterListener. LegacySdkDelegate attaches one to each loaded InterstitialAd, so
 * events raised by show() end up here. Each callback validates its arguments, then forwards only
 * when a MAX listener is present.
 */
package velsaro;

import ads.AdInfo;
import interstitial.InterstitialEventListener;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.rad.AdError;

public final class InterstitialEventForwarder implements InterstitialEventListener {

    /**
     * Nullable. A null listener makes every callback a no-op after the argument checks.
     */
    final MaxInterstitialAdapterListener listener;

    InterstitialEventForwarder(MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        this.listener = maxInterstitialAdapterListener;
    }

    @Override
    public void onAdDisplayFailed(@org.jetbrains.annotations.NotNull AdInfo adInfo, @org.jetbrains.annotations.NotNull AdError error) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        Intrinsics.checkNotNullParameter(error, "error");
        if (this.listener != null) {
            // The SDK error becomes a MaxAdapterError with code 0 and the SDK's message, so MAX
            // sees the original text but not the original code.
            this.listener.onInterstitialAdDisplayFailed(new MaxAdapterError(0, error.getMsg()));
        }
    }

    @Override
    public void onAdClicked(@org.jetbrains.annotations.NotNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        if (this.listener != null) {
            this.listener.onInterstitialAdClicked();
        }
    }

    @Override
    public void onAdHidden(@org.jetbrains.annotations.NotNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        if (this.listener != null) {
            this.listener.onInterstitialAdHidden();
        }
    }

    @Override
    public void onAdDisplayed(@org.jetbrains.annotations.NotNull AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        if (this.listener != null) {
            this.listener.onInterstitialAdDisplayed();
        }
    }
}
