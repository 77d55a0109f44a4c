package ads;

import codec.StringDecoder;

/**
 * @function 广告位id
 */
public class AdUnitIds {

    //横幅广告位id
    public static final String BANNER_UNIT_ID = StringDecoder.decode(new byte[]{}, "");
    //插屏广告位id
    public static final String INTERSTITIAL_UNIT_ID = StringDecoder.decode(new byte[]{}, "");
    //激励型广告位id
    public static final String REWARD_UNIT_ID = StringDecoder.decode(new byte[]{}, "");
    //开屏广告位id
    public static final String APP_OPEN_UNIT_ID = StringDecoder.decode(new byte[]{}, "");

    //横幅广告位id
    public static final String NET_OPT_BANNER_UNIT_ID = StringDecoder.decode(new byte[]{}, "");
    //插屏广告位id
    public static final String NET_OPT_INTERSTITIAL_UNIT_ID = StringDecoder.decode(new byte[]{}, "");
    //激励型广告位id
    public static final String NET_OPT_REWARD_UNIT_ID = StringDecoder.decode(new byte[]{}, "");
    //开屏广告位id
    public static final String NET_OPT_APP_OPEN_UNIT_ID = StringDecoder.decode(new byte[]{}, "");

}
