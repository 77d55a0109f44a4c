/*
 * When run, shows the message as a short Toast on AppBootstrap.activity.
 */
package com.zalletro.retrain;

import android.widget.Toast;

import app.AppBootstrap;

class ToastTask implements Runnable {
    final String message;

    ToastTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(AppBootstrap.activity, message, Toast.LENGTH_SHORT).show();
    }
}
