package billing;

import android.util.Log;
import codec.StringDecoder;

class ClientNotifier implements Runnable {
    final BillingManager2 controller;

    ClientNotifier(BillingManager2 controller) {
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
