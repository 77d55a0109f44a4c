/*
 * Queries owned purchases from the billing client synchronously, first of one type and then, when
 * the controller reports subscription support, of a second type, and merges them into one result
 * for handleQueryResult. The time elapsed since the start is logged after each query.
 * handleQueryResult is always called with the first result, whatever its response code. A failed
 * second query only logs an error and leaves the first list unchanged.
 */
package billing;

import com.android.billingclient.api.Purchase;
import codec.StringDecoder;

class PurchaseRefreshTask implements Runnable {
    final BillingClientController controller;

    PurchaseRefreshTask(BillingClientController controller) {
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        // queryPurchases blocks until it has a result, so run() takes as long as both queries
        // together.
        Purchase.PurchasesResult purchasesResult = this.controller.billingClient.queryPurchases(StringDecoder.decode(new byte[]{},""));
        DebugLog.verbose(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},"") + (System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{},""));
        if (this.controller.isSubscriptionSupported()) {
            Purchase.PurchasesResult subscriptionsResult = this.controller.billingClient.queryPurchases(StringDecoder.decode(new byte[]{},""));
            DebugLog.verbose(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},"") + (System.currentTimeMillis() - currentTimeMillis) + StringDecoder.decode(new byte[]{},""));
            DebugLog.verbose(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},"") + subscriptionsResult.getResponseCode() + StringDecoder.decode(new byte[]{},"") + subscriptionsResult.getPurchasesList().size());
            if (subscriptionsResult.getResponseCode() == 0) {
                // Subscription purchases are appended to the first result's own list, so the
                // merged result keeps the first response code. For example, 2 in-app purchases
                // plus 1 subscription give 3 purchases under that code.
                purchasesResult.getPurchasesList().addAll(subscriptionsResult.getPurchasesList());
            } else {
                DebugLog.error(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},""));
            }
        } else if (purchasesResult.getResponseCode() == 0) {
            DebugLog.verbose(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},""));
        } else {
            DebugLog.debug(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},"") + purchasesResult.getResponseCode());
        }
        this.controller.handleQueryResult(purchasesResult);
    }
}
