/*
 * Main-thread task that passes the received flag to MediationInitializer.applyConsent, so consent
 * changes apply on the UI thread.
 */
package ads;

import analytics2.MediationInitializer;

class NetOptStateTask implements Runnable {
    final NetOptStateListener listener;
    final boolean enabled;

    NetOptStateTask(NetOptStateListener listener, boolean enabled) {
        this.listener = listener;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        MediationInitializer.applyConsent(enabled);
    }
}
