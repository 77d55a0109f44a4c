package analytics2;

import strings.StringDecoder;

public class SdkKeysA {

    public static final String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, "");
}
