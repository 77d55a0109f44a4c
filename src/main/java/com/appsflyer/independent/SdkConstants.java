/*
 * Holds one default string, decoded once when the class first loads.
 */
package com.appsflyer.independent;

import codec.StringDecoder;

public class SdkConstants {
    public static final String DEFAULT_VALUE= StringDecoder.decode(new byte[]{},
            "");
}
