package analytics;

import android.content.Context;
import android.text.TextUtils;

import reporting.HttpUtil;

// Time, stored values (in Prefs' store) and HTTP for the uploaders.
public final class DeviceHelper {
    // The server EventReporter posts to; unset, the built-in default applies. Tests point it at 127.0.0.1.
    public static String serverUrl;

    static int getCurrentTime() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    static String getString(Context context, String key, String defValue) {
        return Prefs.getString(context, key, defValue);
    }

    static long getLong(Context context, String key, long defValue) {
        return Prefs.getLong(context, key, defValue);
    }

    static String getString3(Context context, String key, String defValue) {
        return Prefs.getString(context, key, defValue);
    }

    static long getLong3(Context context, String key, long defValue) {
        return Prefs.getLong(context, key, defValue);
    }

    static void putLong3(Context context, String key, long value) {
        Prefs.putLong(context, key, value);
    }

    static String getConfigString(Context context, String defValue, String name) {
        return TextUtils.isEmpty(serverUrl) ? defValue : serverUrl;
    }

    static String postRequest(String url, String body) {
        return HttpUtil.post(url, body);
    }
}
