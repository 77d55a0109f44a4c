/*
 * Keeps process-wide static references to the Application, an Activity, a main-looper Handler and
 * one shared Gson instance. init stores the Application and then computes the new-day flag once;
 * isNewDay only returns that cached result.
 */
package com.appsflyer.independent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.helper.AppHelper;
import com.google.gson.Gson;
import codec.StringDecoder;

public class AppContextHolder {

    private static final String TAG = StringDecoder.decode(new byte[]{},
            "");
    private static Application context;
    private static final android.os.Handler HANDLER = new android.os.Handler(Looper.getMainLooper());
    private static boolean newDay = false;
    private static final Gson gson = new Gson();

    @SuppressLint("StaticFieldLeak")
    private static Activity activity;

    public static Gson getGson() {
        return gson;
    }

    // Compares the stored time with now by whole days; on a new day stores the current time.
    private static boolean checkNewDay() {
        long lastTime = AppHelper.getLong(getContext(), StringDecoder.decode(new byte[]{},
                ""), 0L);
        long curTime = System.currentTimeMillis();
        // Division truncates, so 86,400,000 and 172,799,999 ms both give day 1. A missing stored
        // value defaults to 0L (day 0), so the first run on any current date counts as a new day.
        int lastDays = (int) (lastTime / AlarmManager.INTERVAL_DAY);
        int cuDays = (int) (curTime / AlarmManager.INTERVAL_DAY);
        if (cuDays != lastDays) {
            AppHelper.putLong(getContext(), StringDecoder.decode(new byte[]{},
                    ""), curTime);
            return true;
        } else {
            return false;
        }
    }
    public static void setContext(Application app) {
        AppContextHolder.context = app;
    }
    public static Application getContext() {
        return context;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init(Application application) {
        AppContextHolder.context = application;
        // This must come after the assignment, because checkNewDay reads and writes preferences
        // through getContext. A second init on the same day yields false, since the first call
        // stored today's time.
        newDay =checkNewDay();
    }

    public static void setActivity(Activity activity) {
        AppContextHolder.activity = activity;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static boolean isNewDay() {
        return newDay;
    }
}
