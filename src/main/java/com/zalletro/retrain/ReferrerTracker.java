/*
 * Fetches the install referrer through the Install Referrer client and records it. reportReferrer
 * logs selected query parameters of the referrer as an event, truncates the referrer, saves it in
 * preferences, keeps it in memory and hands it to the callback registered in AppBootstrap. A
 * single lazily created instance is shared. init opens the connection with an
 * InstallReferrerListener that is given this tracker, and onLogin calls init again while the
 * static referrerReported flag is false.
 */
package com.zalletro.retrain;

import app.util.EventTimer;
import app.util.Prefs;
import codec.ByteDecoder;
import app.AppBootstrap;
import callback.ReferrerCallback;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReferrerTracker {

    public static String TAG = ByteDecoder.decode(new byte[]{}, "");
    static boolean referrerReported = false;
    static int retryCount = 0;

    InstallReferrerClient referrerClient;

    static final Handler handler = new Handler();
    Runnable runnable = null;
    String installReferrer = "";

    final void reportReferrer(final Context context, String referrer) {
        // Parameters are extracted from the full referrer before truncation, so values beyond the
        // 1024-character cut are still tracked.
        trackReferrerParams(context, referrer);
        // Caps the stored and delivered referrer at 1024 characters; a 1500-character referrer
        // keeps its first 1024.
        if (referrer.length() > 1024) {
            referrer = referrer.substring(0, 1024);
        }
        Prefs.putString(context,
                ByteDecoder.decode(new byte[]{}, ""),
                referrer);
        installReferrer = referrer;
        ReferrerCallback callback = AppBootstrap.referrerCallback;
        if (callback != null) {
            callback.onReferrer(referrer);
            // Clearing the static callback after use means each registered callback receives a
            // referrer at most once.
            AppBootstrap.referrerCallback = null;
        }
    }

    private void trackReferrerParams(final Context context, String referParams) {
        // The referrer is appended to a prefix and parsed as a URI so that getQueryParameter can
        // read its key-value pairs.
        Uri referUri = Uri.parse(ByteDecoder.decode(new byte[]{}, "") + referParams);

        List<String> trackKeys = Arrays.asList(
                ByteDecoder.decode(new byte[]{}, ""),
                ByteDecoder.decode(new byte[]{}, ""),
                ByteDecoder.decode(new byte[]{}, ""),
                ByteDecoder.decode(new byte[]{}, ""),
                ByteDecoder.decode(new byte[]{}, "")
        );

        Map<String, String> trackParams = new LinkedHashMap<>();
        for (String tkey : trackKeys) {
            putQueryParam(referUri, tkey, trackParams);
        }

        for (Map.Entry e : trackParams.entrySet()) {
            Log.v(TAG, ByteDecoder.decode(new byte[]{}, "") + e.getKey()
                    + ByteDecoder.decode(new byte[]{}, "") + e.getValue());
        }

        EventTimer.onEvent(context, ByteDecoder.decode(new byte[]{}, ""), trackParams);
    }

    private void putQueryParam(Uri referUri, String key, Map<String, String> params) {
        String val = referUri.getQueryParameter(key);
        // Keys that are missing or have an empty value are left out of the event map.
        if (!TextUtils.isEmpty(val)) {
            params.put(key, val);
        }
    }

    private static class InstanceHolder {
        /**
         * The holder class defers creating the instance until getInstance first runs, and class
         * initialization makes that creation happen once.
         */
        private static final ReferrerTracker instance = new ReferrerTracker();
    }

    public static ReferrerTracker getInstance() {
        return InstanceHolder.instance;
    }

    public void init(Context mainCtx) {
        if (mainCtx.isRestricted()) {
            return;
        }

        referrerClient = InstallReferrerClient.newBuilder(mainCtx.getApplicationContext()).build();
        referrerClient.startConnection(new InstallReferrerListener(this, mainCtx));
    }

    // After a login, asks again while no referrer has been reported
    public void onLogin() {
        if (!referrerReported) {
            init(App.instance);
        }
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    private ReferrerTracker() {
    }
}
