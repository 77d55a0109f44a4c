package com.appsflyer.independent;

import billing.BillingListener;

class BillingListenerForwarder implements BillingListener {
    final AppsFlyerLib appsFlyer;

    BillingListenerForwarder(final AppsFlyerLib appsFlyer) {
        this.appsFlyer = appsFlyer;
    }

    @Override
    public void onBillingIapPurchased(final String skuDetails, final String purchase) {
        if (appsFlyer.billingListener != null) {
            appsFlyer.billingListener.onBillingIapPurchased(skuDetails, purchase);
        }
    }

    @Override
    public void onBillingSubscribePurchased(final String subscription) {
        if (appsFlyer.billingListener != null) {
            appsFlyer.billingListener.onBillingSubscribePurchased(subscription);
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
