// * Stand-in for Play Billing's acknowledge parameters under their obfuscated name b_2.
package com.android.billingclient.api;

public final class b_2 {
    final String token;

    private b_2(String token) {
        this.token = token;
    }

    public static TokenBuilder<b_2> newBuilder() {
        return new TokenBuilder<>(b_2::new);
    }
}
