/*
 * Receives the result of a consume request and passes the purchase token and response code to the
 * controller's callback through onError for every code, including 0, without checking that the
 * callback is set.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

class ConsumeHandler implements ConsumeResponseListener {
    final BillingClientController controller;

    ConsumeHandler(BillingClientController controller) {
        this.controller = controller;
    }

    @Override // com.android.billingclient.api.ConsumeResponseListener
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        this.controller.callback.onError(purchaseToken, billingResult.getResponseCode());
    }
}
