package com.zalletro.retrain;

import app.AppBootstrap;
import app.model.KeyValue;

// Shares the text (value) through the app named by key
class ShareTextTask implements Runnable {
    final KeyValue config;

    ShareTextTask(KeyValue config) {
        this.config = config;
    }

    @Override
    public void run() {
        ShareHelper.shareText(AppBootstrap.activity, config.key, config.value);
    }
}
