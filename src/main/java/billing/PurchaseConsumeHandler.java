/*
 * Completes a consume started by handlePurchase. On response code 0, it records the purchase in
 * the controller's processedPurchases, calls the controller's callback, logs the purchase JSON and
 * reports the purchase for tracking.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import codec.StringDecoder;

class PurchaseConsumeHandler implements ConsumeResponseListener {
    final BillingClientController controller;
    final Purchase purchase;

    PurchaseConsumeHandler(BillingClientController controller, Purchase purchase) {
        this.controller = controller;
        this.purchase = purchase;
    }

    @Override // com.android.billingclient.api.ConsumeResponseListener
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Any other code leaves the purchase unrecorded and unreported.
        if (billingResult.getResponseCode() == 0) {
            this.controller.processedPurchases.add(this.purchase);
            this.controller.callback.onPurchase(this.purchase);
            DebugLog.verbose(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},"") + this.purchase.getOriginalJson());
            this.controller.reportPurchase(this.purchase, StringDecoder.decode(new byte[]{},""));
        }
    }
}
