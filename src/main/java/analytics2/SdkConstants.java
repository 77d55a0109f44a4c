/*
 * Holds one decoded string key and MODE_DEFAULT, which is set to 1.
 */
package analytics2;

import codec.StringDecoder;

public class SdkConstants {
    public static final String keyValue = StringDecoder.decode(new byte[]{}, "");
    public static final int MODE_DEFAULT = 1;
}
