package com.zalletro.retrain;

import app.AppBootstrap;
import app.model.KeyValue;

// Shares the text (value) through the app named by key
class ShareTextTask implements Runnable {
    final KeyValue share;

    ShareTextTask(KeyValue share) {
        this.share = share;
    }

    @Override
    public void run() {
        ShareHelper.shareText(AppBootstrap.activity, share.key, share.value);
    }
}
