/*
 * Holds one public string constant, decoded by StringDecoder when the class loads.
 */
package analytics2;

import codec.StringDecoder;

public class Constants {
    public static final String KA = StringDecoder.decode(new byte[]{}, "");
}
