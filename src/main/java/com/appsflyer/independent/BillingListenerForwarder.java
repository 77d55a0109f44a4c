/*
 * Forwards each of the four billing callbacks unchanged to the billingListener field of the given
 * AppsFlyerLib, and drops a call while that field is null.
 */
package com.appsflyer.independent;

import billing.BillingListener;

class BillingListenerForwarder implements BillingListener {
    final AppsFlyerLib appsFlyer;

    BillingListenerForwarder(final AppsFlyerLib appsFlyer) {
        this.appsFlyer = appsFlyer;
    }

    @Override
    public void onBillingIapPurchased(final String productId, final String purchaseToken) {
        // The field is read on each call rather than stored at construction, so a listener
        // assigned later on appsFlyer still receives events.
        if (appsFlyer.billingListener != null) {
            appsFlyer.billingListener.onBillingIapPurchased(productId, purchaseToken);
        }
    }

    @Override
    public void onBillingSubscribePurchased(final String purchaseToken) {
        if (appsFlyer.billingListener != null) {
            appsFlyer.billingListener.onBillingSubscribePurchased(purchaseToken);
        }
    }

    @Override
    public void onBillingQueryItemDetailsFinished() {
        if (appsFlyer.billingListener != null) {
            appsFlyer.billingListener.onBillingQueryItemDetailsFinished();
        }
    }

    @Override
    public void onBillingPurchasesResult(final int responseCode) {
        if (appsFlyer.billingListener != null) {
            appsFlyer.billingListener.onBillingPurchasesResult(responseCode);
        }
    }
}
