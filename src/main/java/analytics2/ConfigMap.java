/*
 * A HashMap created with two decoded string keys and values, passed as event parameters by
 * CrashReporter.init.
 */
package analytics2;

import java.util.HashMap;

import codec.StringDecoder;

final class ConfigMap extends HashMap<String, Object> {
    ConfigMap() {
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
