/*
 * Application subclass that, at process start, wraps the default uncaught-exception handler, hands
 * app init to a lifecycle adapter, registers itself for activity callbacks, initializes
 * preferences, starts an advertising-id fetch, and initializes the referrer tracker and the ad SDK
 * bridge. Static fields give other classes the live instance, a shared Gson and the user and
 * invite strings. Only pause and resume events are forwarded to the adapter; the other activity
 * callbacks do nothing.
 */
package com.zalletro.retrain;

import app.util.Prefs;

import codec.ByteDecoder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.google.gson.Gson;

import ads5.SdkBridge;

public class App extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    public static App instance;
    private static Gson gson = new Gson();
    public static String UID = "";
    public static String INVITE_CODE = "";
    /**
     * AppActivity polls this flag before it leaves the launch screen.
     */
    public static boolean isfetchedIDFA = false;
    private ActivityLifecycleAdapter mLifeCycleListenerFlavor = new DefaultActivityLifecycleAdapter();

    private void fetchIDFA() {
        new AdvertisingIdFetcher(this).start();
    }

    private void fixGMSException() {
        // Any exception while installing the handler is swallowed, so app startup goes on.
        try {
            handleGMSException();
        } catch (Exception e) {
        }
    }

    public static Gson getGson() {
        return gson;
    }

    private void handleGMSException() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashFilter(this, handler));
    }

    final boolean isGMSException(Thread thread, Throwable t) {
        // True only for a non-null throwable raised off thread id 1 (normally the main thread)
        // whose top stack frame and message both contain fixed decoded markers; a missing stack or
        // a null message gives false.
        return t != null && thread.getId() != 1L && t.getStackTrace() != null && t.getStackTrace().length > 0 && t.getStackTrace()[0].toString().contains(ByteDecoder.decode(new byte[]{}, "")) && t.getMessage() != null && t.getMessage().contains(ByteDecoder.decode(new byte[]{}, ""));
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {}

    public void onActivityDestroyed(Activity activity) {}

    public void onActivityPaused(Activity activity) {
        this.mLifeCycleListenerFlavor.onActivityPaused(activity);
    }

    public void onActivityResumed(Activity activity) {
        this.mLifeCycleListenerFlavor.onActivityResumed(activity);
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    public void onActivityStarted(Activity activity) {}

    public void onActivityStopped(Activity activity) {}

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code called by the later init steps can already reach App.instance.
        instance = this;
        // Runs before the other init steps, so crashes during later setup already pass through
        // CrashFilter.
        this.fixGMSException();
        this.mLifeCycleListenerFlavor.onAppInit(this);
        this.registerActivityLifecycleCallbacks(this);
        Prefs.init();
        this.fetchIDFA();
        ReferrerTracker.getInstance().init(this);
        SdkBridge.getInstance().initialize(this);
    }
}
