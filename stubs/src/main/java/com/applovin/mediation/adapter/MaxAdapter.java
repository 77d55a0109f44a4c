// Stands in for AppLovin MAX's MaxAdapter, the interface every custom-network adapter implements.
package com.applovin.mediation.adapter;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;

public interface MaxAdapter {

    void initialize(MaxAdapterInitializationParameters parameters, Activity activity, OnCompletionListener onCompletionListener);

    String getSdkVersion();

    String getAdapterVersion();

    void onDestroy();

    /**
     * Only two statuses here; MAX's enum also has INITIALIZING, NOT_INITIALIZED and others.
     */
    enum InitializationStatus {
        INITIALIZED_FAILURE,
        INITIALIZED_SUCCESS
    }

    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String errorMessage);
    }
}
