// Stand-in for Google Play Billing's BillingClient (3.x, with the obfuscated names the app calls:
// a(...) for start connection, acknowledge and consume). It answers unpaid: setup succeeds, a
// launched flow ends with USER_CANCELED, and SKU details and purchases exist only when a test adds
// them (addSkuDetails, addPurchase, clear). Purchases are kept by SKU type: a query of one type
// answers with that type's purchases only. Every asynchronous answer comes on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int FEATURE_NOT_SUPPORTED = -2;
    private static final int ITEM_NOT_OWNED = 8;
    private static final String SUBSCRIPTIONS = "subscriptions";

    private static final List<SkuDetails> SKU_DETAILS = new ArrayList<>();
    private static final Map<String, List<Purchase>> PURCHASES = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static void addSkuDetails(SkuDetails skuDetails) {
        SKU_DETAILS.add(skuDetails);
    }

    public static void addPurchase(String skuType, Purchase purchase) {
        owned(skuType).add(purchase);
    }

    public static void clear() {
        SKU_DETAILS.clear();
        PURCHASES.clear();
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Setup here always ends with OK on the main looper and onBillingServiceDisconnected is never
     * called, while Play Billing can report a failed setup or a lost connection.
     */
    public void a(BillingClientStateListener stateListener) {
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Fixed in this stub: only "subscriptions" answers OK and any other feature gets
     * FEATURE_NOT_SUPPORTED, whatever the device, while Play Billing asks the installed Play
     * Store.
     */
    public BillingResult isFeatureSupported(String feature) {
        return result(SUBSCRIPTIONS.equals(feature) ? OK : FEATURE_NOT_SUPPORTED);
    }

    /**
     * No purchase screen is shown and the activity and params are ignored: the listener always
     * gets USER_CANCELED with a null list, while Play Billing reports what the user did.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        handler.post(() -> listener.onPurchasesUpdated(result(USER_CANCELED), null));
        return result(OK);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails skuDetails : SKU_DETAILS) {
            if (params.skus.contains(skuDetails.getSku()) && skuDetails.getType().equals(params.skuType)) {
                found.add(skuDetails);
            }
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(result(OK), found));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(result(OK), new ArrayList<>(owned(skuType)));
    }

    /**
     * Only purchases still owned are returned, so a consumed one drops out, while Play Billing's
     * history keeps the latest purchase of each SKU even after it is consumed.
     */
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener responseListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>(owned(skuType));
        handler.post(() -> responseListener.onPurchaseHistoryResponse(result(OK), records));
    }

    public void a(b_2 params, AcknowledgePurchaseResponseListener responseListener) {
        BillingResult answer = result(find(params.token) != null ? OK : ITEM_NOT_OWNED);
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
    }

    public void a(i_2 params, ConsumeResponseListener responseListener) {
        consume(params.token, responseListener);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        consume(params.token, responseListener);
    }

    // A consumed purchase is no longer owned.
    private void consume(String token, ConsumeResponseListener responseListener) {
        Purchase purchase = find(token);
        for (List<Purchase> purchases : PURCHASES.values()) {
            purchases.remove(purchase);
        }
        BillingResult answer = result(purchase != null ? OK : ITEM_NOT_OWNED);
        handler.post(() -> responseListener.onConsumeResponse(answer, token));
    }

    private static Purchase find(String token) {
        for (List<Purchase> purchases : PURCHASES.values()) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(token)) {
                    return purchase;
                }
            }
        }
        return null;
    }

    private static List<Purchase> owned(String skuType) {
        return PURCHASES.computeIfAbsent(skuType, type -> new ArrayList<>());
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
