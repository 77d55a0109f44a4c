/*
 * Holds configuration strings in static fields: a default value and keys or codes for banner,
 * interstitial and native ads, the server and tracking, decoded when the class loads. Two further
 * keys start empty.
 */
package com.zalletro.retrain;

import codec.ByteDecoder;

public class ServerConfig {

    public static final String defaultValue = ByteDecoder.decode(new byte[]{},
            "");
    public static String bannerKey = ByteDecoder.decode(new byte[]{},
            "");
    public static String interstitialKey = ByteDecoder.decode(new byte[]{},
            "");
    public static String nativeKey = ByteDecoder.decode(new byte[]{},
            "");
    public static String serverCode = ByteDecoder.decode(new byte[]{},
            "");
    public static String trackingKey = ByteDecoder.decode(new byte[]{},
            "");
    public static String tapjoySdkKey = "";
    public static String ironSourceAppKey = "";
}
