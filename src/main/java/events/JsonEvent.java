/*
 * An event of kind "json" whose value is a JSONObject.
 */
package events;

import org.json.JSONObject;

public class JsonEvent extends RawEvent {
    public JsonEvent(String name, JSONObject value) {
        super("json", name, value);
    }
}
