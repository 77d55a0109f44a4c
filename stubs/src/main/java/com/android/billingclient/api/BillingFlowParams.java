// Stand-in for Play Billing's BillingFlowParams: built from the SKU to buy and, under their obfuscated
// names pc / qc, the obfuscated account and profile ids; a launched flow is cancelled whatever they are.
package com.android.billingclient.api;

public final class BillingFlowParams {

    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public Builder pc(String accountId) {
            return this;
        }

        public Builder qc(String profileId) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
