/*
 * A HashMap created already holding two entries whose keys and values are decoded strings.
 */
package analytics2;

import java.util.HashMap;

import codec.StringDecoder;

final class EventMap extends HashMap<String, Object> {
    EventMap() {
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
