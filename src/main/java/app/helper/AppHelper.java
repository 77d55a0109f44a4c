package app.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;

import app.util.AppUtils;

/**
 * Helpers of the SDK facade: the main-process check, its own preferences, opening a link or the
 * market page of an app.
 */
public class AppHelper {

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return TextUtils.equals(info.processName, context.getPackageName());
            }
        }
        return false;
    }

    // A file of its own: its keys must not meet those of app.track.PrefStore. An entry of another
    // type under the same key reads as the default.
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(AppHelper.class.getName(), Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key, long defValue) {
        try {
            return prefs(context).getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        try {
            return prefs(context).getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static float getFloat(Context context, String key, float defValue) {
        try {
            return prefs(context).getFloat(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    public static void openUri(Activity activity, String uri) {
        AppUtils.startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    // The market page of the app when a market is installed, else the url.
    public static void openMarket(Activity activity, String packageName, String url) {
        if (AppUtils.isMarketInstalled(activity)) {
            AppUtils.startActivitySafely(activity, AppUtils.buildMarketIntent(activity, packageName, false));
        } else {
            openUri(activity, url);
        }
    }
}
