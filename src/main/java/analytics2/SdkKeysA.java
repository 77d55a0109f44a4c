/*
 * Holds one constant default value string.
 */
package analytics2;

import codec.StringDecoder;

public class SdkKeysA {

    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, "");
}
