/*
 * Runnable that builds ConsumeParams for one purchase token and starts an asynchronous consume on
 * the controller's billing client, with the given listener, such as ConsumeHandler, receiving the
 * result.
 */
package billing;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;

class ConsumeTask implements Runnable {
    final BillingClientController controller;
    final ConsumeResponseListener listener;
    final String purchaseToken;

    ConsumeTask(BillingClientController controller, String purchaseToken, ConsumeResponseListener listener) {
        this.controller = controller;
        this.purchaseToken = purchaseToken;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
        ConsumeParams.Builder builder = ConsumeParams.newBuilder();
        builder.setPurchaseToken(this.purchaseToken);
        // This returns at once, and the outcome arrives later on the listener. The controller's
        // billingClient must already exist when run() is called.
        this.controller.billingClient.consumeAsync(builder.build(), this.listener);
    }
}
