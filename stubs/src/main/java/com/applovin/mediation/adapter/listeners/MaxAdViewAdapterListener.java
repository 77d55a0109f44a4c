// Stands in for AppLovin MAX's MaxAdViewAdapterListener: how a banner adapter reports to MAX.
package com.applovin.mediation.adapter.listeners;

import android.view.View;

import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxAdViewAdapterListener {

    void onAdViewAdLoaded(View adView);

    void onAdViewAdLoadFailed(MaxAdapterError error);

    void onAdViewAdDisplayed();

    void onAdViewAdClicked();

    void onAdViewAdHidden();
}
