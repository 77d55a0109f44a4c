package logging;

/**
 * The trace library's logging settings: debug messages only when enabled, all under one tag,
 * written through one LogWrapper.
 */
public final class LogSettings {
    public static boolean enabled = false;
    public static String tag = "TRACE";
    public static LogWrapper logWrapper = new LogWrapper();
}
