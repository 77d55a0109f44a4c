// Stand-in for Play Billing's PurchaseHistoryRecord: a purchase's JSON ("productId",
// "purchaseToken", ...) and its signature. Purchase extends it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRecord {
    final JSONObject json;
    private final String originalJson;
    private final String signature;

    public PurchaseHistoryRecord(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        json = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getSku() {
        return json.optString("productId");
    }

    /**
     * Tokens come only from "purchaseToken" here; Play Billing reads "token" first, falling back
     * to "purchaseToken".
     */
    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }
}
