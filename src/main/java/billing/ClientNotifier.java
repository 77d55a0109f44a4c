/*
 * Runnable that tells the controller's callback that the billing client is ready, skipping the
 * call when no callback is set, and then writes one debug log line.
 */
package billing;

import android.util.Log;
import codec.StringDecoder;

class ClientNotifier implements Runnable {
    final BillingClientController controller;

    ClientNotifier(BillingClientController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (this.controller.callback != null) {
            this.controller.callback.onReady();
        }
        Log.d(StringDecoder.decode(new byte[]{},""), StringDecoder.decode(new byte[]{},""));
    }
}
