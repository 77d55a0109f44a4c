/*
 * Holds one event name constant, produced by StringDecoder once at class load.
 */
package app.track;

import codec.StringDecoder;

public class EventNames {

    public static final String appLaunchEvent = StringDecoder.decode(new byte[]{}, "");
}
