package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingFlowParams: the SKU to buy and, under their obfuscated names
 * pc / qc, the obfuscated account and profile ids.
 */
public final class BillingFlowParams {
    final SkuDetails skuDetails;
    final String accountId;
    final String profileId;

    private BillingFlowParams(Builder builder) {
        skuDetails = builder.skuDetails;
        accountId = builder.accountId;
        profileId = builder.profileId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private SkuDetails skuDetails;
        private String accountId;
        private String profileId;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public Builder pc(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public Builder qc(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(this);
        }
    }
}
