/*
 * Holds named string constants, each built once during class initialization by passing a byte
 * array and a second string to StringDecoder.decode.
 */
package analytics;

import codec.StringDecoder;

public class KeyConstants {
    /**
     * Because these fields are static final, decoding runs on first use of this class and the
     * results never change afterwards.
     */
    public static final String KEY_UID = StringDecoder.decode(new byte[]{}, "");
    public static final String emptyString = StringDecoder.decode(new byte[]{}, "");
    public static final String urlPrefixKey = StringDecoder.decode(new byte[]{}, "");
    public static final String appPauseTimeKey = StringDecoder.decode(new byte[]{}, "");
    public static final String mm2UidLongKey = StringDecoder.decode(new byte[]{}, "");
    public static final String mm2UidTokenKey = StringDecoder.decode(new byte[]{}, "");
    public static final String mm2WssUrlPrefixKey = StringDecoder.decode(new byte[]{}, "");
    public static final String wssUrlKey = StringDecoder.decode(new byte[]{}, "");
    public static final String msgIdKey = StringDecoder.decode(new byte[]{}, "");
    public static final String idfaKey = StringDecoder.decode(new byte[]{}, "");
}
