/*
 * A HashMap created already holding two entries, the given name and value, while the final fields
 * keep both strings even if the map is changed later.
 */
package analytics2;

import java.util.HashMap;

import codec.StringDecoder;

final class NameValueMap extends HashMap<String, Object> {

    NameValueMap(String name, String value) {
        super();
        this.name = name;
        this.value = value;
        put(StringDecoder.decode(new byte[]{}, ""), this.name);
        put(StringDecoder.decode(new byte[]{}, ""), this.value);
    }
    final String name;
    final String value;
}
