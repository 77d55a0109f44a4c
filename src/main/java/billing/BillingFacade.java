/*
 * Exposes static entry points that forward to the BillingManager singleton for prices, currency,
 * purchase state, product and history queries, and activity lifecycle events. initialize must run
 * before launchBillingFlow. It stores the activity and listener in AppState, sets debug logging
 * from AppUtils.isDebug, starts BillingManager with the activity, and logs an analytics event.
 * Purchase flows are posted to the stored activity's UI thread as a LaunchTask, which then calls
 * BillingManager.launchPurchaseFlow.
 */
package billing;

import android.app.Activity;
import android.util.Log;
import analytics.Analytics;
import codec.StringDecoder;

public class BillingFacade {
    private static String TAG = StringDecoder.decode(new byte[]{},"");

    public static String getCurrency(String sku) {
        return BillingManager.getInstance().getCurrency(sku);
    }

    public static boolean isPurchased(String sku) {
        // The answer is whatever isSubscriptionSku reports for the sku, and it is logged verbosely
        // together with the sku before being returned.
        boolean subscriptionSku = BillingManager.getInstance().isSubscriptionSku(sku);
        Log.v(TAG, sku + StringDecoder.decode(new byte[]{},"") + subscriptionSku);
        return subscriptionSku;
    }

    public static long getPriceMicros(String sku) {
        return BillingManager.getInstance().getPriceMicros(sku);
    }

    public static void initialize(Activity activity, BillingListener billingEventListener) {
        // The debug flag is set before BillingManager starts, so DebugLog calls made from then on
        // follow the app's debug setting.
        DebugLog.setDebug(AppUtils.isDebug(activity));
        AppState.activity = activity;
        AppState.eventListener = billingEventListener;
        BillingManager.getInstance().init(activity);
        ParamMap paramMap = new ParamMap();
        Analytics.logEvent(StringDecoder.decode(new byte[]{},""), paramMap);
    }

    public static void launchBillingFlow(String sku) {
        launchBillingFlow(sku, "", "");
    }

    public static String getProductOriginalPrice(String sku) {
        return BillingManager.getInstance().getProductOriginalPrice(sku);
    }

    public static String getProductPrice(String sku) {
        return BillingManager.getInstance().getProductPrice(sku);
    }

    public static void onDestroy(Activity activity) {
        BillingManager.getInstance().onDestroy(activity);
    }

    public static boolean isBillingInitSuccess() {
        return BillingManager.getInstance().isBillingInitSuccess();
    }

    public static void onLoginSuccess(String userId) {
        // The id is only stored in AppState and is not passed to BillingManager here.
        AppState.userId = userId;
    }


    public static void onResume(Activity activity) {
        BillingManager.getInstance().onResume(activity);
    }

    public static void queryProductDetails(String[] inAppSkus, String[] subsSkus) {
        BillingManager.getInstance().queryProductDetails(inAppSkus, subsSkus);
    }

    public static void queryPurchaseHistory() {
        BillingManager.getInstance().queryPurchaseHistory();
    }

    public static void launchBillingFlow(String sku, String accountID, String profileID) {
        // This uses the activity stored by initialize. The purchase flow runs later on the UI
        // thread, so this method returns before the flow starts.
        AppState.activity.runOnUiThread(new LaunchTask(sku, accountID, profileID));
    }
}
