/*
 * Keeps int settings in a private SharedPreferences file separate from the app's other prefs,
 * hands the debug flag to PrefStore, and reads the installed version name.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.track.PrefStore;

// The crash reporter's settings: its own store, and the app version that prefixes error hashes.
public class Prefs {
    /**
     * The file is looked up on each call rather than cached, so any Context of the app reaches the
     * same file; for package x.y the file is x.y.crash.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + ".crash", Context.MODE_PRIVATE);
    }

    public static boolean isDebug(Context context) {
        return PrefStore.isDebug(context);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static String getPrefix(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found gives an empty prefix instead of an exception.
            return "";
        }
    }
}
