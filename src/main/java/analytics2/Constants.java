package analytics2;

import strings.StringDecoder;

public class Constants {
    public static final String KA = StringDecoder.decode(new byte[]{}, "");
}
