package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingClientStateListener: how a connection attempt ends.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
