/*
 * Wraps one BillingClient for an activity. The constructor builds the client with this object as
 * the purchase listener and starts connecting at once. Every query, consume and history request
 * goes through runWhenConnected, which runs it now or hands it to a new connection. Purchase
 * updates reach onPurchasesUpdated, which passes each one to handlePurchase to be acknowledged or
 * consumed. On a successful consume, the consume handler records the purchase in
 * processedPurchases, informs callback and calls reportPurchase. skuDetailsMap is the shared
 * lookup for prices and for telling subscriptions from in-app items, and every read here locks on
 * it.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import analytics2.AdjustTracker;
import analytics2.CrashReporter;
import tracking.PurchaseEvent;
import codec.StringDecoder;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wraps the billing client: connection handling, SKU details, purchase flow and purchase handling.
 */
public class BillingClientController implements PurchasesUpdatedListener {
    private static String TAG = "";

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    // True if billing service is connected now.
    boolean connected;
    private final Activity mActivity;

    private static final String decodedConstant = StringDecoder.decode(new byte[]{}, "");

    // Client instance.
    BillingClient billingClient;

    public static final int NOT_SET = -1;
    /**
     * Starts at NOT_SET; isReady treats only 0 as ready, so no purchase flow launches until the
     * state becomes 0.
     */
    int setupState = NOT_SET;
    /**
     * Ids passed to querySkuDetails under the subscription type; the subscription checks fall back
     * to this set when an id has no details.
     */
    private Set<String> subsSkus = new ArraySet<>();
    private Set<String> inAppSkus = new ArraySet<>();
    // guards against consuming the same token twice
    private Set<String> pendingTokens;
    /**
     * Details keyed by SKU id; every access in this class synchronizes on the map itself.
     */
    final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * Purchases whose consume returned code 0; cleared before a refreshed purchase list is
     * replayed.
     */
    final Set<Purchase> processedPurchases = new HashSet<>();
    /**
     * Gets every response code and each consumed purchase.
     */
    final PurchaseCallback callback;


    public BillingClientController(Activity activity, PurchaseCallback callback) {
        DebugLog.debug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        mActivity = activity;
        this.callback = callback;

        // setListener(this) routes purchase updates from the client to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(mActivity).enablePendingPurchases().setListener(this).build();
        DebugLog.debug(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

        // The ClientNotifier built around this controller becomes the task held by the
        // SetupHandler.
        startConnection(new ClientNotifier(this));
    }

    /**
     * Runs the task straight away while connected; otherwise hands it to startConnection, so a
     * request made while disconnected waits on a new setup.
     */
    private void runWhenConnected(Runnable task) {
        if (connected) {
            task.run();
        } else {
            startConnection(task);
        }
    }

    // Handle a result from querying of inventory and pass the purchases on as a successful update.
    void handleQueryResult(Purchase.PurchasesResult result) {
        // Replays the list only for a non-null client and code 0, rewrapped as a code-0
        // BillingResult so it passes through onPurchasesUpdated like a live update; any other
        // result is only logged with its code.
        if (billingClient != null && result.getResponseCode() == 0) {
            DebugLog.debug(TAG, StringDecoder.decode(new byte[]{}, ""));
            processedPurchases.clear();
            BillingResult.Builder resultBuilder = BillingResult.newBuilder();
            resultBuilder.setResponseCode(0);
            onPurchasesUpdated(resultBuilder.build(), result.getPurchasesList());
            return;
        }
        DebugLog.debug(TAG, StringDecoder.decode(new byte[]{}, "") + result.getResponseCode()
                + StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * Response code 0 handles every purchase, 1 means the user cancelled, anything else is logged.
     */
    @Override
    public void onPurchasesUpdated(BillingResult response, @Nullable List<Purchase> purchases) {
        int responseCode = response.getResponseCode();
        // The callback sees every response code before any purchase is handled.
        callback.onResponseCode(responseCode);
        // Code 0 with a null list handles nothing and takes neither other branch.
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (responseCode == 1) {
            DebugLog.debug(TAG, StringDecoder.decode(new byte[]{}, ""));
            // A cancel shows a short toast on the activity.
            Toast.makeText(mActivity, StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        } else {
            // Handle any other error codes.
            DebugLog.debug(TAG, StringDecoder.decode(new byte[]{}, "") + responseCode + response.getDebugMessage());
        }
    }

    public Context getContext() {
        return mActivity;
    }

    public int getSetupState() {
        return setupState;
    }

    /**
     * Null when the id has no entry.
     */
    public SkuDetails getSkuDetails(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                return skuDetailsMap.get(sku);
            }
        }
        return null;
    }

    /**
     * Empty string when the id has no entry or the entry is null.
     */
    public String getProductPrice(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    return skuDetails.getPrice();
                }
            }
        }
        return "";
    }

    /**
     * 0 when the id has no entry; otherwise the details' bo() value.
     */
    public long getPriceMicros(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    return skuDetails.bo();
                }
            }
        }
        return 0;
    }

    public String getProductOriginalPrice(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    return skuDetails.Zn();
                }
            }
        }
        return "";
    }

    public String getCurrency(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails skuDetails = skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    return skuDetails.co();
                }
            }
        }
        return "";
    }

    /**
     * Reports nothing for a null purchase or a SKU without details. Each tracking call sits in its
     * own try block, so a failure in one doesn't stop the other or reach the caller.
     */
    final void reportPurchase(Purchase purchase, String purchaseType) {
        if (purchase == null) {
            return;
        }
        SkuDetails details = getSkuDetails(purchase.getSku());
        if (details == null) {
            return;
        }

        String event = StringDecoder.decode(new byte[]{}, "");
        // purchaseType picks between two event names.
        if (TextUtils.equals(purchaseType, StringDecoder.decode(new byte[]{}, ""))) {
            event = StringDecoder.decode(new byte[]{}, "");
        }
        // Example: 990000 becomes 0.99 after the division below.
        double priceAmount = details.bo();
        // the amount is given in micros
        double eventValueDbl = priceAmount / 1E06;
        String currency = details.co();
        String transId = purchase.getOrderId();
        try {
            AdjustTracker.trackMappedEvent(event, eventValueDbl, currency, transId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String descrip = details.getPrice() + StringDecoder.decode(new byte[]{}, "") + currency
                    + StringDecoder.decode(new byte[]{}, "") + details.bo();
            // Reads AppState.appContext, which BillingManager.init sets.
            CrashReporter.onEvent(AppState.appContext.getApplicationContext(), event, descrip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destroy() {
        DebugLog.debug(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Ends the connection only when the client is ready; otherwise the client reference stays
        // set.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    public void queryPurchases() {
        runWhenConnected(new PurchaseRefreshTask(this));
    }

    /**
     * A token already in pendingTokens is dropped with a log, so each token reaches a ConsumeTask
     * at most once; this method never removes tokens.
     */
    public void consumePurchase(String purchaseToken, String type) {
        if (pendingTokens == null) {
            pendingTokens = new HashSet<>();
        } else if (pendingTokens.contains(purchaseToken)) {
            DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        pendingTokens.add(purchaseToken);

        ConsumeHandler internalListener = new ConsumeHandler(this);
        runWhenConnected(new ConsumeTask(this, purchaseToken, internalListener));
    }

    public void queryPurchaseHistory(String skuType) {
        runWhenConnected(new QueryPurchaseHistoryTask(this, skuType));
    }

    /**
     * Returns false without launching unless setup reached state 0. The two ids are set on the
     * flow params only when both are non-empty. True means the launch call returned code 0, not
     * that the purchase completed.
     */
    public boolean launchFlowWithIds(SkuDetails skuDetails, String accountID, String profileID) {
        if (!isReady()) {
            return false;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + accountID + StringDecoder.decode(new byte[]{}, "") + profileID);
        BillingFlowParams flowParams = !TextUtils.isEmpty(accountID) && !TextUtils.isEmpty(profileID)
                ? BillingFlowParams.newBuilder().setSkuDetails(skuDetails).pc(accountID).qc(profileID).build()
                : BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        return billingClient.launchBillingFlow(mActivity, flowParams).getResponseCode() == 0;
    }

    public boolean isSubscriptionSupported() {
        // Any code other than 0 is logged and reads as unsupported.
        BillingResult queryResult = billingClient.isFeatureSupported(StringDecoder.decode(new byte[]{}, ""));
        if (queryResult.getResponseCode() != 0) {
            DebugLog.debug(TAG, StringDecoder.decode(new byte[]{}, "") + queryResult.getResponseCode());
        }
        return queryResult.getResponseCode() == 0;
    }

    /**
     * Launches with empty account and profile ids, so neither is set.
     */
    public boolean launchFlow(SkuDetails skuDetails) {
        return (launchFlowWithIds(skuDetails, "", ""));
    }

    /**
     * Purchases in any state other than 1 stop after the first log. For a subscription, params
     * built from the token go to billingClient.a with a PurchaseAckHandler. Any other purchase
     * gets i_2 params from the token and a PurchaseConsumeHandler.
     */
    private void handlePurchase(final Purchase purchase) {
        PurchaseEvent eventBuilder = new PurchaseEvent();
        eventBuilder.platform = AppState.platform;
        eventBuilder.sku = purchase.getSku();

        String document = StringDecoder.decode(new byte[]{}, "");
        DebugLog.debug(TAG, String.format(document, purchase.Sn(), purchase.getPurchaseState(), purchase.getOriginalJson()));
        // only purchases in state 1 are handled
        if (purchase.getPurchaseState() != 1) {
            return;
        }
        if (isSubscriptionPurchase(purchase)) {
            com.android.billingclient.api.b_2 params = com.android.billingclient.api.b_2.newBuilder()
                    .nc(purchase.getPurchaseToken()).build();
            billingClient.a(params, new PurchaseAckHandler(this, purchase));
        } else {
            com.android.billingclient.api.i_2 consumeParams = com.android.billingclient.api.i_2.newBuilder()
                    .nc(purchase.getPurchaseToken()).build();
            billingClient.a(consumeParams, new PurchaseConsumeHandler(this, purchase));
        }

        DebugLog.debug(TAG, StringDecoder.decode(new byte[]{}, "") + purchase
                + StringDecoder.decode(new byte[]{}, "") + purchase.getSignature() + purchase.Tn());
    }

    /**
     * Each call gets a new SetupHandler wrapping its own task.
     */
    public void startConnection(Runnable task) {
        SetupHandler setupListener = new SetupHandler(this, task);
        billingClient.a(setupListener);
    }

    /**
     * Details, when present, decide by their type; without them the id counts as a subscription if
     * it was queried as one or starts with a fixed prefix.
     */
    public boolean isSubscriptionPurchase(Purchase purchase) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(purchase.getSku())) {
                return TextUtils.equals(skuDetailsMap.get(purchase.getSku()).getType(), StringDecoder.decode(new byte[]{}, ""));
            }
            return subsSkus.contains(purchase.getSku())
                    || purchase.getSku().startsWith(StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Same rule as isSubscriptionPurchase, applied to a bare id.
     */
    public boolean isSubscriptionSku(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                return TextUtils.equals(skuDetailsMap.get(sku).getType(), StringDecoder.decode(new byte[]{}, ""));
            }
            return subsSkus.contains(sku) || sku.startsWith(StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void querySkuDetails(String skuType, List<String> SKUs,
                                com.android.billingclient.api.s_2 skuDetailsResponseListener) {
        // Groups the ids by skuType before querying, so the fallback check can use them even if no
        // details arrive.
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, ""), (skuType))) {
            subsSkus.addAll(SKUs);
        } else {
            inAppSkus.addAll(SKUs);
        }

        QuerySkuDetailsTask task = new QuerySkuDetailsTask(this, SKUs, skuType, skuDetailsResponseListener);
        runWhenConnected(task);
    }

    /**
     * NOT_SET and any nonzero code read as not ready.
     */
    boolean isReady() {
        return setupState == 0;
    }

    /**
     * False when the id has no details; the map lock is held through the launch.
     */
    public boolean launchPurchaseFlow(String sku, String accountID, String profileID) {
        synchronized (skuDetailsMap) {
            if (!skuDetailsMap.containsKey(sku)) {
                return false;
            }
            return launchFlowWithIds(skuDetailsMap.get(sku), accountID, profileID);
        }
    }

    public boolean launchPurchase(String sku) {
        return launchPurchaseFlow(sku, "", "");
    }

    public interface StatusCallback {
        void onStatusChanged(final int active);
    }

    /**
     * Listener for purchase results and GUI feedback.
     */
    public interface PurchaseCallback {
        /**
         * Called first for every purchase update, with its raw code.
         */
        void onResponseCode(int responseCode);

        /**
         * Called by PurchaseConsumeHandler once a consume returns code 0.
         */
        void onPurchase(Purchase purchase);

        void onError(String source, int errorCode);

        void onReady();
    }
}
