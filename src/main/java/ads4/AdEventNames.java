/*
 * Holds ten public string constants for ad event and ad format names. Each one is set once by
 * StringDecoder.decode in the static initializer, so every reader sees the same value after the
 * class has loaded.
 */
package ads4;

import codec.StringDecoder;

public class AdEventNames {
    public static final String BANNER;
    public static final String CLICK;
    public static final String CLOSE;
    public static final String IMPRESSION;
    public static final String INTERSTITIAL;
    public static final String NATIVE;
    public static final String REQUEST;
    public static final String REVENUE;
    public static final String REWARDED;
    public static final String VIDEO;

    static {
        NATIVE = StringDecoder.decode(new byte[]{}, "");
        REQUEST = StringDecoder.decode(new byte[]{}, "");
        IMPRESSION = StringDecoder.decode(new byte[]{}, "");
        REVENUE = StringDecoder.decode(new byte[]{}, "");
        REWARDED = StringDecoder.decode(new byte[]{}, "");
        CLOSE = StringDecoder.decode(new byte[]{}, "");
        VIDEO = StringDecoder.decode(new byte[]{}, "");
        INTERSTITIAL = StringDecoder.decode(new byte[]{}, "");
        CLICK = StringDecoder.decode(new byte[]{}, "");
        BANNER = StringDecoder.decode(new byte[]{}, "");
    }
}
