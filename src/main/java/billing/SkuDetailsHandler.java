/*
 * Receives sku details for a QuerySkuDetailsTask, caches each entry in the controller's
 * skuDetailsMap keyed by sku, and then forwards the unchanged reply to the task's listener.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import java.util.List;
import codec.StringDecoder;

class SkuDetailsHandler implements SkuDetailsResponseListener {
    final QuerySkuDetailsTask task;

    SkuDetailsHandler(QuerySkuDetailsTask task) {
        this.task = task;
    }

    @Override // com.android.billingclient.api.SkuDetailsResponseListener
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {
            // Writes hold the map's lock, so code that synchronizes on the same map does not see a
            // partly stored batch.
            synchronized (this.task.controller.skuDetailsMap) {
                for (SkuDetails skuDetail : skuDetailsList) {
                    DebugLog.debug(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},"") + skuDetail);
                    // If a sku appears twice, the later entry replaces the earlier one.
                    this.task.controller.skuDetailsMap.put(skuDetail.getSku(), skuDetail);
                }
            }
        }
        // The listener is called for every reply, including failures and null lists, so it must
        // handle both.
        this.task.listener.onSkuDetailsResponse(billingResult, skuDetailsList);
    }
}
