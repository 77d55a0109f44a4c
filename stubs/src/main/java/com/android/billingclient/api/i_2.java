// * Stand-in for Play Billing's consume parameters under their obfuscated name i_2.
package com.android.billingclient.api;

public final class i_2 {
    final String token;

    private i_2(String token) {
        this.token = token;
    }

    public static TokenBuilder<i_2> newBuilder() {
        return new TokenBuilder<>(i_2::new);
    }
}
