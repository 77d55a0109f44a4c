package com.appsflyer.independent;

import text.StringDecoder;

public class SdkConstants {
    public static final String DEFAULT_VALUE= StringDecoder.decode(new byte[]{},
            "");
}
