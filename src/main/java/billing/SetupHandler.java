/*
 * Connection listener for the billing client. When setup finishes, it stores the response code in
 * the controller's setupState. On code 0 it also marks the controller connected and runs the
 * optional success Runnable. A disconnect only clears connected, and nothing here reconnects.
 */
package billing;

import android.util.Log;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import codec.StringDecoder;

class SetupHandler implements BillingClientStateListener {
    final BillingClientController controller;
    final Runnable onSuccess;

    SetupHandler(BillingClientController controller, Runnable runnable) {
        this.controller = controller;
        this.onSuccess = runnable;
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        Log.d(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},"") + responseCode);
        // setupState is written for every code, while connected is left unchanged on failure. For
        // example, code 3 sets setupState to 3 without touching connected or running onSuccess.
        this.controller.setupState = responseCode;
        if (responseCode == 0) {
            this.controller.connected = true;
            if (this.onSuccess != null) {
                this.onSuccess.run();
            }
        }
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public void onBillingServiceDisconnected() {
        this.controller.connected = false;
    }
}
