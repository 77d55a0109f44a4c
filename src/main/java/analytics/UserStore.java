package analytics;

import codec.StringDecoder;

public class UserStore {
    public static String getUid() {
        String uid = DeviceHelper.getString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
        return uid;
    }

    public static String getPrefString() {
        String uid = DeviceHelper.getString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
        return uid;
    }

    public static long getPrefLong() {
        long uid = DeviceHelper.getLong(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), -1L);
        return uid;
    }
}
