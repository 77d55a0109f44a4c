/*
 * Task posted to the referrer handler that, when it runs, calls the tracker's init again with the
 * listener's application context.
 */
package com.zalletro.retrain;

class RetryInitRunnable implements Runnable {
    final InstallReferrerListener listener;

    RetryInitRunnable(InstallReferrerListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.tracker.init(this.listener.context.getApplicationContext());
    }
}
