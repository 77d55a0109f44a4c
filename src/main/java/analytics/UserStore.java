/*
 * Reads stored user identifiers through DeviceHelper with the application Context, each under a
 * decoded key; the strings default to empty and the long identifier to -1.
 */
package analytics;

import codec.StringDecoder;

public class UserStore {
    public static String getUid() {
        return DeviceHelper.getString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static String getUidToken() {
        return DeviceHelper.getString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static long getLongUid() {
        return DeviceHelper.getLong(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), -1L);
    }
}
