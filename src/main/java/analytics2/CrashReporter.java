/*
 * Sets up app context and analytics, then sends errors and a user id to Firebase Crashlytics.
 * Error reporting has one entry point that drops a message matching the last one reported, using
 * an int hash kept in Prefs; the other overloads send straight to Crashlytics. Every Crashlytics
 * call sits in its own try block that swallows failures.
 */
package analytics2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import analytics.Analytics;
import app.track.AppContext;
import common.Prefs;
import codec.StringDecoder;

public class CrashReporter {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    public static void init(Application application, String devKey) {
        Prefs.isDebug(application);
        // AppContext is set before analytics starts, and the single-argument reportError later
        // depends on AppContext.getContext.
        AppContext.init(application);
        Analytics.init(application);
        Prefs.putInt(application, StringDecoder.decode(new byte[]{}, ""), 0);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        Analytics.logEvent(StringDecoder.decode(new byte[]{}, ""), new ConfigMap());
        // The id comes from Analytics; setUserId ignores it when it is null or empty.
        setUserId(Analytics.getUid());
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onEvent(Context ctx, String eventId) {
    }

    public static void onEvent(Context ctx, String eventId, String version) {
    }

    public static void onEvent(Context ctx, String eventId, Map<String, String> keyValues) {
    }

    public static void onEventValue(Context ctx, String eventId, Map<String, String> keyValues, int value) {
    }

    public static void reportError(String errorMsg) {
        try {
            // Only report when the hash differs from the last stored one
            int hash = (Prefs.getPrefix(AppContext.getContext()) + errorMsg).hashCode();
            // Only the latest hash is kept, so messages A, A report once, while A, B, A report
            // three times. The stored prefix is mixed into the hash, so a new prefix lets the same
            // text report again.
            if (hash != Prefs.getInt(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), 0)) {
                reportError(AppContext.getContext(), errorMsg);
                Prefs.putInt(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), hash);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setUserId(String userId) {
        try {
            if (!TextUtils.isEmpty(userId)) {
                FirebaseCrashlytics.getInstance().setUserId(userId);
            }
        } catch (Exception e) {
        }
    }

    public static void reportError(Context ctx, String errorMsg) {
        try {
            FirebaseCrashlytics.getInstance().recordException(new Throwable(errorMsg));
        } catch (Exception e) {
        }
    }

    public static void reportError(Context ctx, Throwable error) {
        try {
            FirebaseCrashlytics.getInstance().recordException(error);
        } catch (Exception e) {
        }
    }
}
