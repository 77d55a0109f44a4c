package billing;

import codec.StringDecoder;

class QueryPurchasesTask implements Runnable {
    final BillingManager2 controller;
    final String type;

    QueryPurchasesTask(BillingManager2 controller, String type) {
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
        this.controller.billingClient.queryPurchaseHistoryAsync(this.type, new PurchaseHistoryHandler(this));
    }
}
