// * Stand-in for Play Billing's BillingClientStateListener: how a connection attempt ends.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
