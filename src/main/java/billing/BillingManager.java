/*
 * A single instance whose init must run before any other call, since every method reaches the
 * controller that init creates. init also sets AppState.appContext, which reportPurchase reads.
 * Detail and history queries are each issued for the in-app and subscription types. Controller
 * callbacks are sorted by purchase type before reaching AppState.eventListener, which must be set
 * before they arrive.
 */
package billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.s_2;

import java.util.Arrays;
import java.util.List;

/**
 * The app's one BillingClientController: BillingFacade's calls go to it, and its purchase callback
 * goes on to AppState.eventListener.
 */
public class BillingManager implements BillingClientController.PurchaseCallback {
    private static final String TAG = "BillingManager";
    /**
     * Created at class load; getInstance always returns this object.
     */
    private static final BillingManager INSTANCE = new BillingManager();
    private BillingClientController manager;

    public static BillingManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        AppState.appContext = activity.getApplicationContext();
        manager = new BillingClientController(activity, this);
    }

    // Purchases made while the app was away come in here.
    public void onResume(Activity activity) {
        // Refreshes only after setup reached state 0; the refresh replays owned purchases through
        // onPurchasesUpdated.
        if (isBillingInitSuccess()) {
            manager.queryPurchases();
        }
    }

    public void onDestroy(Activity activity) {
        // Ends the client connection only if it is ready, per BillingClientController.destroy.
        manager.destroy();
    }

    public boolean isBillingInitSuccess() {
        return manager.isReady();
    }

    /**
     * Both queries share one DetailsListener, so the finished event fires once, after both
     * responses, whatever their result codes.
     */
    public void queryProductDetails(String[] inAppSkus, String[] subsSkus) {
        DetailsListener listener = new DetailsListener();
        manager.querySkuDetails(BillingClient.SkuType.INAPP, Arrays.asList(inAppSkus), listener);
        manager.querySkuDetails(BillingClient.SkuType.SUBS, Arrays.asList(subsSkus), listener);
    }

    public void queryPurchaseHistory() {
        manager.queryPurchaseHistory(BillingClient.SkuType.INAPP);
        manager.queryPurchaseHistory(BillingClient.SkuType.SUBS);
    }

    public boolean launchPurchaseFlow(String sku, String accountID, String profileID) {
        return manager.launchPurchaseFlow(sku, accountID, profileID);
    }

    public String getProductPrice(String sku) {
        return manager.getProductPrice(sku);
    }

    public String getProductOriginalPrice(String sku) {
        return manager.getProductOriginalPrice(sku);
    }

    public long getPriceMicros(String sku) {
        return manager.getPriceMicros(sku);
    }

    public String getCurrency(String sku) {
        return manager.getCurrency(sku);
    }

    public boolean isSubscriptionSku(String sku) {
        return manager.isSubscriptionSku(sku);
    }

    @Override
    public void onResponseCode(int responseCode) {
        // Every update's code is passed on, including cancels and errors.
        AppState.eventListener.onBillingPurchasesResult(responseCode);
    }

    @Override
    public void onPurchase(Purchase purchase) {
        // Subscriptions pass only the token; other purchases also pass the SKU id.
        if (manager.isSubscriptionPurchase(purchase)) {
            AppState.eventListener.onBillingSubscribePurchased(purchase.getPurchaseToken());
        } else {
            AppState.eventListener.onBillingIapPurchased(purchase.getSku(), purchase.getPurchaseToken());
        }
    }

    @Override
    public void onError(String source, int errorCode) {
        DebugLog.error(TAG, source + " " + errorCode);
    }

    @Override
    public void onReady() {
        DebugLog.debug(TAG, "ready");
    }

    // Tells the listener once both kinds of details are in.
    private static final class DetailsListener implements s_2 {
        /**
         * Two responses are expected, one per SKU type.
         */
        private int pending = 2;

        @Override
        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
            // Example: the first response lowers 2 to 1 and does nothing, and the second reaches 0
            // and notifies. A third would reach -1 and not notify again.
            if (--pending == 0) {
                AppState.eventListener.onBillingQueryItemDetailsFinished();
            }
        }
    }
}
