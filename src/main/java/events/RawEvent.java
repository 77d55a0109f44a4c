package events;

import org.json.JSONException;
import org.json.JSONObject;

// An analytics event as the uploaders send it: its kind, its name and its value.
public abstract class RawEvent {
    private final String type;
    private final String name;
    private final Object value;

    protected RawEvent(String type, String name, Object value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.putOpt("name", name);
            if (value != null) {
                json.put("value", JSONObject.wrap(value));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
