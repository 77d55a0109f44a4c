/*
 * An event of kind "map" whose value is a string-keyed map.
 */
package events;

import java.util.Map;

public class MapEvent extends RawEvent {
    public MapEvent(String name, Map<String, Object> value) {
        super("map", name, value);
    }
}
