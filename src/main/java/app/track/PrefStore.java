/*
 * Wraps one private SharedPreferences file, opened on first use and named from the package name
 * plus a StringDecoder suffix, behind static typed getters and setters, and adds JSONObject put
 * helpers that print and then drop any JSONException. Every setter writes synchronously with
 * commit, which the ApplySharedPref suppression permits, and every getter returns the caller's
 * default when the context is null. The first context passed opens the file, and later calls reuse
 * it whatever context they pass. isDebug reads the debuggable flag from the app's ApplicationInfo.
 */
package app.track;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import org.json.JSONException;
import org.json.JSONObject;

import codec.StringDecoder;

@SuppressLint("ApplySharedPref")
public class PrefStore {

    /**
     * Cached by the first call to getSharedPreferences; the context that opened it is not stored.
     */
    private static SharedPreferences prefs;

    public static void putLong(Context ctx, String key, long value) {
        // With a null context each setter returns without writing, so the value is lost without
        // any error.
        if (ctx == null) {
            return;
        }
        // commit blocks the calling thread until the write is persisted and returns a success flag
        // that is discarded here.
        getSharedPreferences(ctx).edit().putLong(key, value).commit();
    }

    public static void putInt(Context ctx, String key, int value) {
        if (ctx == null) {
            return;
        }
        getSharedPreferences(ctx).edit().putInt(key, value).commit();
    }

    public static void putFloat(Context ctx, String key, float value) {
        if (ctx == null) {
            return;
        }
        getSharedPreferences(ctx).edit().putFloat(key, value).commit();
    }

    public static void putString(Context ctx, String key, String value) {
        if (ctx == null) {
            return;
        }
        getSharedPreferences(ctx).edit().putString(key, value).commit();
    }

    public static void putBoolean(Context ctx, String key, boolean value) {
        if (ctx == null) {
            return;
        }
        getSharedPreferences(ctx).edit().putBoolean(key, value).commit();
    }

    /**
     * On JSONException the stack trace is printed and the object is left unchanged; a null
     * jsonObject is not caught and throws NullPointerException.
     */
    public static void putJsonObject(JSONObject jsonObject, String key, Object value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    public static void putJsonLong(JSONObject jsonObject, String key, long value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    public static void putJsonBoolean(JSONObject jsonObject, String key, boolean value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    public static void putJsonInt(JSONObject jsonObject, String key, int value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * JSONObject.put rejects NaN and infinite doubles with JSONException, so such values are
     * skipped with only a printed trace.
     */
    public static void putJsonDouble(JSONObject jsonObject, String key, double value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    public static void putJsonString(JSONObject jsonObject, String key, String value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Synchronized on the class so two concurrent first callers cannot both open the file and
     * assign prefs.
     */
    private static synchronized SharedPreferences getSharedPreferences(Context ctx) {
        if (prefs == null) {
            prefs = ctx.getSharedPreferences(ctx.getPackageName() + StringDecoder.decode(new byte[]{}, ""), Context.MODE_PRIVATE);
        }

        return prefs;
    }

    public static Boolean getBoolean(Context ctx, String key, Boolean defValue) {
        if (ctx == null) {
            return defValue;
        }
        return getSharedPreferences(ctx).getBoolean(key, defValue);
    }

    public static String getString(Context ctx, String key, String defValue) {
        if (ctx == null) {
            return defValue;
        }
        return getSharedPreferences(ctx).getString(key, defValue);
    }

    public static float getFloat(Context ctx, String key, float defValue) {
        if (ctx == null) {
            return defValue;
        }
        return getSharedPreferences(ctx).getFloat(key, defValue);
    }

    public static int getInt(Context ctx, String key, int defValue) {
        if (ctx == null) {
            return defValue;
        }
        return getSharedPreferences(ctx).getInt(key, defValue);
    }

    public static long getLong(Context ctx, String key, long defValue) {
        if (ctx == null) {
            return defValue;
        }
        return getSharedPreferences(ctx).getLong(key, defValue);
    }

    public static boolean isDebug(Context context) {
        // Masks the application flags with FLAG_DEBUGGABLE; unlike the other methods there is no
        // null check, so a null context throws.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
