/*
 * Runnable that asks the billing client for details of a list of skus of one type. The
 * asynchronous reply goes to a SkuDetailsHandler, which caches the details on the controller
 * before forwarding the reply to the listener given here.
 */
package billing;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import java.util.List;

class QuerySkuDetailsTask implements Runnable {
    final BillingClientController controller;
    final SkuDetailsResponseListener listener;
    final List skus;
    final String skuType;

    QuerySkuDetailsTask(BillingClientController controller, List skus, String skuType, SkuDetailsResponseListener listener) {
        this.controller = controller;
        this.skus = skus;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(this.skus).setType(this.skuType);
        // A new SkuDetailsHandler wraps this task, so the reply can reach both the controller's
        // map and this task's listener.
        this.controller.billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsHandler(this));
    }
}
