/*
 * Handles the reply to acknowledging one purchase. On a non-null result with response code 0, it
 * records the purchase in the controller's processedPurchases, hands it to the callback's
 * onPurchase, logs its JSON, and reports it when it has an order id. Any other result is dropped
 * without logging.
 */
package billing;

import android.text.TextUtils;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import codec.StringDecoder;

class PurchaseAckHandler implements AcknowledgePurchaseResponseListener {
    final BillingClientController controller;
    final Purchase purchase;

    PurchaseAckHandler(BillingClientController controller, Purchase purchase) {
        this.controller = controller;
        this.purchase = purchase;
    }

    @Override // com.android.billingclient.api.AcknowledgePurchaseResponseListener
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult == null || billingResult.getResponseCode() != 0) {
            return;
        }
        // The purchase is recorded before the callback runs, so processedPurchases already holds
        // it while onPurchase executes.
        this.controller.processedPurchases.add(this.purchase);
        this.controller.callback.onPurchase(this.purchase);
        DebugLog.verbose(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},"") + this.purchase.getOriginalJson());
        // A purchase whose order id is empty or null is still recorded and passed to the callback,
        // but it is never reported.
        if (this.purchase != null && !TextUtils.isEmpty(this.purchase.getOrderId())) {
            this.controller.reportPurchase(this.purchase, StringDecoder.decode(new byte[]{},""));
        }
    }
}
