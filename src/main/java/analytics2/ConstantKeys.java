/*
 * Shared string constants, six named keys and a three-element list, each produced by
 * StringDecoder.decode when the class is first initialized and fixed afterwards.
 */
package analytics2;

import codec.StringDecoder;

public class ConstantKeys {
    public static final String keyA = StringDecoder.decode(new byte[]{}, "");
    public static final String keyB = StringDecoder.decode(new byte[]{}, "");
    public static final String keyC = StringDecoder.decode(new byte[]{}, "");
    public static final String keyD = StringDecoder.decode(new byte[]{}, "");
    public static final String keyE = StringDecoder.decode(new byte[]{}, "");
    public static final String keyF = StringDecoder.decode(new byte[]{}, "");

    /**
     * The list holds its own three decoded values rather than references to keyA through keyF.
     */
    public static final String[] keyList = new String[]{
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, ""),
            StringDecoder.decode(new byte[]{}, "")
    };
}
