/*
 * Holds three preference key strings, each decoded once when the class first loads.
 */
package com.appsflyer.independent;

import codec.StringDecoder;

public class PrefsKeys {
    public static final String APP_LAUNCH_TIME_KEY = StringDecoder.decode(new byte[]{},
            "");
    public static final String INSTALL_REFERRER_KEY = StringDecoder.decode(new byte[]{},
            "");
    public static final String APP_SDK_CONFIG_KEY = StringDecoder.decode(new byte[]{},
            "");


}
