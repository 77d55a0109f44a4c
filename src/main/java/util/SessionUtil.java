/*
 * Compares two JSON objects by content: isDuplicate checks sizes and keys and hands each pair of
 * values to same, which recurses into nested objects and arrays and uses equals for anything else.
 */
package util;

import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SessionUtil {
    /**
     * True when both are null, or both hold the same keys with equal values (nested objects and
     * arrays compared the same way, key order ignored).
     */
    public static boolean isDuplicate(JSONObject a, JSONObject b) {
        // Two nulls match; a null against a non-null does not.
        if (a == null || b == null) {
            return a == b;
        }
        // Equal sizes plus every key of a being found in b means the two key sets are the same.
        if (a.length() != b.length()) {
            return false;
        }
        for (Iterator<String> keys = a.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!b.has(key) || !same(a.opt(key), b.opt(key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof JSONObject && b instanceof JSONObject) {
            return isDuplicate((JSONObject) a, (JSONObject) b);
        }
        // Arrays are compared position by position, so element order matters here, unlike key
        // order in objects.
        if (a instanceof JSONArray && b instanceof JSONArray) {
            JSONArray x = (JSONArray) a;
            JSONArray y = (JSONArray) b;
            if (x.length() != y.length()) {
                return false;
            }
            for (int i = 0; i < x.length(); i++) {
                if (!same(x.opt(i), y.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        // Plain equals: an Integer 1 and a Double 1.0 do not match.
        return Objects.equals(a, b);
    }
}
