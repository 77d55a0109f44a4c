package com.zalletro.retrain;

import android.widget.Toast;

import app.AppBootstrap;

class ShowUiRunnable implements Runnable {
    final String message;

    ShowUiRunnable(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(AppBootstrap.activity, message, Toast.LENGTH_SHORT).show();
    }
}
