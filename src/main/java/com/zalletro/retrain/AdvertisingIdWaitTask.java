package com.zalletro.retrain;

// Waits for the advertising id: checks every 200 ms and moves on once it is fetched, or after about 3 s
class AdvertisingIdWaitTask implements Runnable {
    static final int MAX_ATTEMPTS = 15;
    final AppActivity activity;

    AdvertisingIdWaitTask(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.attempts++;
        if (App.isfetchedIDFA || activity.attempts >= MAX_ATTEMPTS) {
            activity.launchNextScreen();
        } else {
            activity.handler.postDelayed(this, 200);
        }
    }
}
