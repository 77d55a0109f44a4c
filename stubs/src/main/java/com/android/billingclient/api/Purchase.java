// Stand-in for Play Billing's Purchase, read from its JSON ("orderId", "purchaseState", "packageName",
// "acknowledged" besides those of PurchaseHistoryRecord). Obfuscated names: Sn() is the package name,
// Tn() whether the purchase is acknowledged.
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;

public class Purchase extends PurchaseHistoryRecord {
    private static final int PURCHASED = 1;
    private static final int PENDING = 2;

    public Purchase(String originalJson, String signature) throws JSONException {
        super(originalJson, signature);
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    // The JSON says 4 for a pending purchase.
    public int getPurchaseState() {
        return json.optInt("purchaseState") == 4 ? PENDING : PURCHASED;
    }

    public String Sn() {
        return json.optString("packageName");
    }

    public boolean Tn() {
        return json.optBoolean("acknowledged");
    }

    public static class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchases;

        public PurchasesResult(BillingResult billingResult, List<Purchase> purchases) {
            this.billingResult = billingResult;
            this.purchases = purchases;
        }

        public int getResponseCode() {
            return billingResult.getResponseCode();
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
