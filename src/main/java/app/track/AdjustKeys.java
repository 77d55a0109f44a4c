/*
 * Three string keys, named for non-organic network, network and attribution time, each produced
 * once by StringDecoder when the class loads.
 */
package app.track;

import codec.StringDecoder;

public class AdjustKeys {

    public static final String noOrganicNetworkKey = StringDecoder.decode(new byte[]{}, "");
    public static final String networkKey = StringDecoder.decode(new byte[]{}, "");
    public static final String attributionTimeKey = StringDecoder.decode(new byte[]{}, "");

}
