/*
 * A HashMap that is filled at construction with two fixed decoded key and value pairs.
 */
package analytics;

import java.util.HashMap;

import codec.StringDecoder;

final class DefaultParams extends HashMap<String, Object> {
    DefaultParams() {
        this.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        this.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
