package analytics;

import codec.StringDecoder;

public class UserStore {
    public static String getUid() {
        String uid = DeviceHelper.getString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
        return uid;
    }

    public static String getUidToken() {
        String uid = DeviceHelper.getString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
        return uid;
    }

    public static long getLongUid() {
        long uid = DeviceHelper.getLong(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), -1L);
        return uid;
    }
}
