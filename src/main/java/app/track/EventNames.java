package app.track;

import strings.StringDecoder;

public class EventNames {

    public static final String appLaunchEvent = StringDecoder.decode(new byte[]{}, "");
}
