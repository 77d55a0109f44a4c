package analytics2;

import android.util.Log;

/**
 * Simple logging wrapper for mediation SDK.
 */
public class Logger {
    
    private static boolean debugEnabled = false;
    
    
    /**
     * Enables or disables debug logging.
     */
    public static void setDebug(boolean debug) {
        Logger.debugEnabled = debug;
    }
    
    /**
     * Returns whether debug logging is enabled.
     */
    public static boolean getDebug() {
        return debugEnabled;
    }
    
    /**
     * Logs verbose message.
     */
    public static void v(String tag, String message) {
        if (debugEnabled) {
            Log.v(tag, message);
        }
    }
    
    /**
     * Logs verbose message with throwable.
     */
    public static void v(String tag, String message, Throwable throwable) {
        if (debugEnabled) {
            Log.v(tag, message, throwable);
        }
    }
    
    /**
     * Logs debug message.
     */
    public static void d(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
    }
    
    /**
     * Logs debug message with throwable.
     */
    public static void d(String tag, String message, Throwable throwable) {
        if (debugEnabled) {
            Log.d(tag, message, throwable);
        }
    }
    
    /**
     * Logs info message.
     */
    public static void i(String tag, String message) {
        if (debugEnabled) {
            Log.i(tag, message);
        }
    }
    
    /**
     * Logs info message with throwable.
     */
    public static void i(String tag, String message, Throwable throwable) {
        if (debugEnabled) {
            Log.i(tag, message, throwable);
        }
    }
    
    /**
     * Logs warning message.
     */
    public static void w(String tag, String message) {
        if (debugEnabled) {
            Log.w(tag, message);
        }
    }
    
    /**
     * Logs warning with throwable.
     */
    public static void w(String tag, Throwable throwable) {
        if (debugEnabled) {
            Log.w(tag, throwable);
        }
    }
    
    /**
     * Logs warning with message and throwable.
     */
    public static void w(String tag, String message, Throwable throwable) {
        if (debugEnabled) {
            Log.w(tag, message, throwable);
        }
    }
    
    /**
     * Logs error message.
     */
    public static void e(String tag, String message) {
        if (debugEnabled) {
            Log.e(tag, message);
        }
    }
    
    /**
     * Logs error message with throwable.
     */
    public static void e(String tag, String message, Throwable throwable) {
        if (debugEnabled) {
            Log.e(tag, message, throwable);
        }
    }
}
