// Stands in for AppLovin MAX's MaxInterstitialAdapterListener: how an interstitial adapter reports to MAX.
package com.applovin.mediation.adapter.listeners;

import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxInterstitialAdapterListener {

    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFailed(MaxAdapterError error);

    void onInterstitialAdDisplayed();

    void onInterstitialAdDisplayFailed(MaxAdapterError error);

    void onInterstitialAdClicked();

    void onInterstitialAdHidden();
}
