package filter;

import android.text.TextUtils;

import java.util.Map;

// Checks the events the game sends before they are queued: a short name without spaces, a value or
// parameter set of bounded size, parameter names that are not empty.
public final class EventFilter {
    static final int MAX_NAME_LENGTH = 64;
    static final int MAX_VALUE_LENGTH = 4096;
    static final int MAX_PARAMS = 50;

    private static final EventFilter INSTANCE = new EventFilter();

    private EventFilter() {
    }

    public static EventFilter getInstance() {
        return INSTANCE;
    }

    public boolean acceptsValue(String name, String value) {
        return acceptsName(name) && (value == null || value.length() <= MAX_VALUE_LENGTH);
    }

    public boolean acceptsParams(String name, Map<String, Object> params) {
        if (!acceptsName(name)) {
            return false;
        }
        if (params == null) {
            return true;
        }
        if (params.size() > MAX_PARAMS) {
            return false;
        }
        for (String key : params.keySet()) {
            if (TextUtils.isEmpty(key)) {
                return false;
            }
        }
        return true;
    }

    private static boolean acceptsName(String name) {
        if (TextUtils.isEmpty(name) || name.length() > MAX_NAME_LENGTH) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            if (Character.isWhitespace(name.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
