/*
 * Holds one shared string key, decoded once at class load.
 */
package analytics2;

import codec.StringDecoder;

public class SdkKeys {
    public static final String keyValue = StringDecoder.decode(new byte[]{}, "");
}
