// Stand-in for Play Billing's SkuDetails, read from the store's JSON ("productId", "type", "price",
// "price_amount_micros", "price_currency_code", "original_price"). Obfuscated names: bo() is the
// price in micros, Zn() the original price, co() the currency code.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String originalJson) throws JSONException {
        json = new JSONObject(originalJson);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public long bo() {
        return json.optLong("price_amount_micros");
    }

    public String Zn() {
        return json.has("original_price") ? json.optString("original_price") : getPrice();
    }

    public String co() {
        return json.optString("price_currency_code");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + json;
    }
}
