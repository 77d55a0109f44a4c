/*
 * Holds static report settings: a fixed default type, decoded path and placeholder strings, and a
 * mutable current channel that setChannel replaces and isDefaultChannel compares with
 * defaultChannel.
 */
package analytics;

import android.text.TextUtils;

import codec.StringDecoder;

public class ReportConfig {
    public static final int defaultType = 1;
    public static String defaultChannel = StringDecoder.decode(new byte[]{}, "");
    public static final String reportEventsPath = StringDecoder.decode(new byte[]{}, "");
    public static final String msgIdPath = StringDecoder.decode(new byte[]{}, "");
    public static final String userMsgIdPath = StringDecoder.decode(new byte[]{}, "");
    public static final String userReportPath = StringDecoder.decode(new byte[]{}, "");
    public static final String unsetValue = StringDecoder.decode(new byte[]{}, "");
    private static String channel = "";

    public static void setChannel(String channel) {
        ReportConfig.channel = channel;
    }

    public static boolean isDefaultChannel() {
        // TextUtils.equals is null-safe, so two null values count as equal; defaultChannel is not
        // final and may be reassigned.
        return TextUtils.equals(channel, defaultChannel);
    }

    public static String getChannel() {
        return channel;
    }

}
