/*
 * Keeps process-wide static state for tracking: the Application given to init, a set of names, and
 * a map of event tokens. Replacing the token map with a non-empty one counts a start on
 * SessionCounter, which reports an event only on the first start it sees.
 */
package app.track;

import android.app.Application;

import codec.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AppContext {

    private static Application application;

    private static Map<String, String> eventTokenMap = new HashMap<>();

    public static Set<String> getNames() {
        return names;
    }

    private static Set<String> names = new HashSet<>();

    public static Map<String, String> getEventTokenMap() {
        return eventTokenMap;
    }

    public static String strip(String arg) {
        // Removes every occurrence of a substring produced by StringDecoder; arg must not be null,
        // or replace is called on null.
        return arg.replace(StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static Application getContext() {
        return application;
    }

    public static void init(Application app) {
        AppContext.application = app;
    }

    public static void setEventTokenMap(Map<String, String> tokens) {
        if (tokens != null) {
            eventTokenMap = tokens;
            // A null map is ignored and the old map kept, while an empty map is stored but does
            // not count as a start.
            if (!eventTokenMap.isEmpty()){
                SessionCounter.getInstance().onStart();
            }
        }
    }

}
