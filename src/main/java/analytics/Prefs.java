package analytics;

import android.content.Context;
import android.content.SharedPreferences;

// The analytics store: one SharedPreferences file. Numbers are kept as text, so an entry written as
// text can be read as a number and the other way round.
public class Prefs {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + ".analytics", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        putString(context, key, Long.toString(value));
    }

    public static long getLong(Context context, String key, long defValue) {
        try {
            return Long.parseLong(getString(context, key, Long.toString(defValue)));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
