package com.zalletro.retrain;

class RetryInitRunnable implements Runnable {
    final InstallReferrerListener listener;

    RetryInitRunnable(InstallReferrerListener l) {
        super();
        this.listener = l;
    }

    @Override
    public void run() {
        this.listener.tracker.init(this.listener.context.getApplicationContext());
    }
}
