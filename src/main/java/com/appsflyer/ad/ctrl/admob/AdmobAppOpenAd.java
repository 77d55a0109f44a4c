/*
 * Loads and shows one AdMob app open ad when the app process comes to the foreground. The
 * constructor registers the instance for activity callbacks, which track the activity to show in,
 * and for process lifecycle events. ON_START runs showAdIfAvailable, which either shows the loaded
 * ad in the current activity or starts a load through fetchAd. AppOpenLoadCallback stores a loaded
 * ad in appOpenAd, and FullScreenCallback sets the static isShowingAd flag while the ad is up,
 * then clears the ad and flag on dismissal and fetches again. recycle undoes both registrations.
 */
package com.appsflyer.ad.ctrl.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import analytics.Analytics;
import codec.StringDecoder;

public class AdmobAppOpenAd implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private final Application myApplication;
    /**
     * Package-private so FullScreenCallback can pass it to logAd; recycle empties it, which makes
     * every later fetchAd return early.
     */
    String AD_UNIT_ID = "";
    /**
     * Stays null until AppOpenLoadCallback.onAdLoaded sets it, and FullScreenCallback sets it back
     * to null when the ad is dismissed.
     */
    AppOpenAd appOpenAd = null;

    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Static, so the flag is shared by every instance, including one replaced through
     * AdmobAppOpenManager.
     */
    static boolean isShowingAd = false;

    /**
     * Last started or resumed activity; the ad is shown in it.
     */
    private Activity currentActivity;

    public AdmobAppOpenAd(Application myApplication,  String adUnitId) {
        this.AD_UNIT_ID = adUnitId;
        this.myApplication = myApplication;
        // Both registrations stay in place until recycle is called, so a replaced instance must be
        // recycled or it keeps reacting to foreground events.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    final void logAd(final String eventName, final String adType, final String adFormat, final String adSource, final String adUnitId, final double revenue, final String country, final String adPlatformId, final String mediationAdUnitId, final String creativeId) {
        Analytics.logAd(eventName, adType, adFormat, adSource, adUnitId, revenue, country, adPlatformId, mediationAdUnitId, creativeId);
    }

    /**
     * Request an ad
     */
    public void fetchAd() {

        if (myApplication == null) {
            return;
        }

        if (TextUtils.isEmpty(AD_UNIT_ID)
                || TextUtils.equals(AD_UNIT_ID, StringDecoder.decode(new byte[]{}, ""))) {
            return;
        }

        // Availability also needs a tracked activity, so a loaded ad with no current activity does
        // not stop a new load.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenLoadCallback(this);

        // Loading is asynchronous: the ad arrives later through the callback's onAdLoaded, and a
        // failed load leaves appOpenAd null.
        AppOpenAd.load(myApplication, AD_UNIT_ID, getAdRequest(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && currentActivity != null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the tracked activity itself is destroyed, so destroying some other
        // activity keeps the one shown on screen.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    public void onAppForegrounded() {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * Only the id and the registrations are reset; an already loaded appOpenAd is kept. Exceptions
     * from removeObserver are ignored.
     */
    public void recycle() {
        AD_UNIT_ID = "";
        if (myApplication != null) {
            myApplication.unregisterActivityLifecycleCallbacks(this);
            try {
                ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {

        // Any exception from setting the callback or showing is swallowed, so a failed show
        // triggers no new fetch.
        try {
            // Example: ad loaded, activity tracked, nothing showing → show. While an ad is
            // showing, the else branch runs, and fetchAd returns at once because isAdAvailable is
            // still true.
            if (!isShowingAd && isAdAvailable()) {
                Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
                // The callback is set before show, so the shown and dismissed events reach
                // FullScreenCallback.
                appOpenAd.setFullScreenContentCallback(new FullScreenCallback(this));
                appOpenAd.show(currentActivity);
            } else {
                Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
                this.fetchAd();
            }
        } catch (Exception e) {

        }
    }

    /**
     * The id changes only when the new value is non-empty and different; a loaded ad for the old
     * id is kept.
     */
    public void updateUnitId(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
        else if (TextUtils.equals(unitId, AD_UNIT_ID)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        } else {
            AD_UNIT_ID = unitId;
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        }

    }
}
