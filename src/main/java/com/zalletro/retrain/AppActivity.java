/*
 * Launch activity that waits until App flags the advertising-id fetch as done, then moves on and
 * finishes itself. In develop mode it goes to an intent resolved within this package, and
 * otherwise to UnityPlayerActivity.
 */
package com.zalletro.retrain;

import codec.ByteDecoder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import ads5.SdkBridge;

public class AppActivity extends Activity {

    final Handler handler = new Handler();
    int attempts = 0;
    Runnable runnable = new AdvertisingIdWaitTask(this);

    final void launchNextScreen() {
        startActivity((CommonUtils.isDevelopFlag()) ? new Intent(ByteDecoder.decode(new byte[]{}, "")).setPackage(getPackageName()) : new Intent(this, UnityPlayerActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkBridge.getInstance().isBillingTestPackName(this);

        if (App.isfetchedIDFA) {
            launchNextScreen();
        } else {
            // If the id is not ready yet, the wait task is posted after 200 ms.
            handler.postDelayed(this.runnable, 200);
        }
    }
}
