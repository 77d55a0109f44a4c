// * Stand-in for Play Billing's SkuDetailsParams: the SKUs to look up and their type.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    final List<String> skus;
    final String skuType;

    private SkuDetailsParams(List<String> skus, String skuType) {
        this.skus = skus;
        this.skuType = skuType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<String> skus;
        private String skuType;

        public Builder setSkusList(List<String> skus) {
            this.skus = skus;
            return this;
        }

        public Builder setType(String skuType) {
            this.skuType = skuType;
            return this;
        }

        /**
         * Builds even with a null SKU list or type, while Play Billing throws
         * IllegalArgumentException when either is unset.
         */
        public SkuDetailsParams build() {
            return new SkuDetailsParams(skus, skuType);
        }
    }
}
