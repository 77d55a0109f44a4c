/*
 * Handles callbacks from the Play install referrer connection for a ReferrerTracker. After a
 * successful setup it reads the referrer details, passes a non-empty referrer to the tracker and
 * sets the static reported flag. The connection is closed after every setup result. On disconnect
 * it retries using static state on ReferrerTracker (a retry counter, the reported flag and a
 * handler) plus the tracker's single RetryInitRunnable.
 */
package com.zalletro.retrain;

import codec.ByteDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

class InstallReferrerListener implements InstallReferrerStateListener {
    final ReferrerTracker tracker;
    final Context context;

    InstallReferrerListener(ReferrerTracker tracker, Context context) {
        super();
        this.tracker = tracker;
        this.context = context;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        Log.v(ByteDecoder.decode(new byte[]{}, ""), ByteDecoder.decode(new byte[]{}, ""));
        if(this.tracker.referrerClient != null) {
            this.tracker.referrerClient.endConnection();
        }

        // Reconnect at once for the first attempts, later retry with a delay until the limit
        if(!ReferrerTracker.referrerReported && ReferrerTracker.retryCount < 100) {
            ++ReferrerTracker.retryCount;
            this.tracker.init(this.context.getApplicationContext());
            return;
        }

        // Delayed disconnects also count. With the counter starting at 100, disconnects 101 to 119
        // each post a retry, and the one that reaches 120 cancels any pending retry and schedules
        // no more.
        ++ReferrerTracker.retryCount;
        if(ReferrerTracker.retryCount >= 120) {
            if(this.tracker.runnable != null) {
                ReferrerTracker.handler.removeCallbacks(this.tracker.runnable);
                this.tracker.runnable = null;
            }

            return;
        }

        // The runnable is created once and reused, so the removeCallbacks call above finds it.
        // Each post waits 180000 ms, which is three minutes.
        if(this.tracker.runnable == null) {
            this.tracker.runnable = new RetryInitRunnable(this);
        }

        ReferrerTracker.handler.postDelayed(this.tracker.runnable, 180000L);
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch(responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK: {
                Log.v(ByteDecoder.decode(new byte[]{}, ""), ByteDecoder.decode(new byte[]{}, ""));
                try {
                    ReferrerDetails response = this.tracker.referrerClient.getInstallReferrer();
                    // Details where neither the install-begin nor the click timestamp is above
                    // zero are skipped without reporting.
                    if((response.getInstallBeginTimestampSeconds() <= 0L) && (response.getReferrerClickTimestampSeconds() <= 0L)) {
                        break;
                    }

                    String referrer = response.getInstallReferrer();
                    Log.v(ByteDecoder.decode(new byte[]{}, ""), ByteDecoder.decode(new byte[]{}, "") + referrer);
                    if(!TextUtils.isEmpty(referrer)) {
                        this.tracker.reportReferrer(this.context.getApplicationContext(), referrer);
                        ReferrerTracker.referrerReported = true;
                    }

                    break;
                }
                catch(Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE: {
                Log.v(ByteDecoder.decode(new byte[]{}, ""), ByteDecoder.decode(new byte[]{}, ""));
                break;
            }
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED: {
                Log.v(ByteDecoder.decode(new byte[]{}, ""), ByteDecoder.decode(new byte[]{}, ""));
                break;
            }
        }

        // Runs after every response code, including ones not listed in the switch, so each setup
        // result closes the connection.
        if(this.tracker.referrerClient != null) {
            this.tracker.referrerClient.endConnection();
        }
    }
}
