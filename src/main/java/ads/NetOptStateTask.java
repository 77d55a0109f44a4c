package ads;

import analytics2.MediationInitializer;

class NetOptStateTask implements Runnable {
    final NetOptStateListener outer;
    final boolean enabled;

    NetOptStateTask(NetOptStateListener outer, boolean enabled) {
        this.outer = outer;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        MediationInitializer.applyConsent(enabled);
    }
}
