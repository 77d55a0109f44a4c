// Part of the Play Billing stand-in: the one builder of the parameters that carry only a purchase
// token (b_2 to acknowledge, i_2 and ConsumeParams to consume). nc is the obfuscated name of
// setPurchaseToken.
package com.android.billingclient.api;

import java.util.function.Function;

public class TokenBuilder<T> {
    private final Function<String, T> make;
    private String token;

    TokenBuilder(Function<String, T> make) {
        this.make = make;
    }

    public TokenBuilder<T> nc(String token) {
        return setPurchaseToken(token);
    }

    public TokenBuilder<T> setPurchaseToken(String token) {
        this.token = token;
        return this;
    }

    public T build() {
        return make.apply(token);
    }
}
