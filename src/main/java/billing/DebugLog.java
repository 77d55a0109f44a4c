/*
 * Static logging switch: debug, error and verbose forward to android.util.Log only while DEBUG is
 * true. DEBUG starts as true until setDebug changes it, which BillingFacade.initialize does using
 * the app's debug flag.
 */
package billing;

import android.util.Log;

class DebugLog {
    private static boolean DEBUG = true;

    public static void debug(String tag, String msg) {
        if (!DEBUG) {
            return;
        }
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (!DEBUG) {
            return;
        }
        Log.e(tag, msg);
    }

    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

    public static void verbose(String tag, String msg) {
        if (!DEBUG) {
            return;
        }
        Log.v(tag, msg);
    }
}
