// * Stand-in for Play Billing's ConsumeParams: the token of the purchase to consume.
package com.android.billingclient.api;

public final class ConsumeParams {
    final String token;

    private ConsumeParams(String token) {
        this.token = token;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends TokenBuilder<ConsumeParams> {
        Builder() {
            super(ConsumeParams::new);
        }
    }
}
