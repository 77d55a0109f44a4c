/*
 * Runs one type's purchase history query on the controller's client. For one type, the query is
 * skipped when the controller reports that feature unsupported.
 */
package billing;

import codec.StringDecoder;

class QueryPurchaseHistoryTask implements Runnable {
    final BillingClientController controller;
    final String type;

    QueryPurchaseHistoryTask(BillingClientController controller, String type) {
        this.controller = controller;
        this.type = type;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.type.equals(StringDecoder.decode(new byte[]{},""))) {
            if (!this.controller.isSubscriptionSupported()) {
                return;
            }
        }
        // Results go to a PurchaseHistoryHandler built around this task.
        this.controller.billingClient.queryPurchaseHistoryAsync(this.type, new PurchaseHistoryHandler(this));
    }
}
