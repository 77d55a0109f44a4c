package com.appsflyer.ad.newbyear.icon;

import codec.StringDecoder;

/**
 * 广告类型
 */
public class AdActions {
    //IMPRESSION
    public static final String IMPRESSION = StringDecoder.decode(new byte[]{}, "");
    //CLICK
    public static final String CLICK = StringDecoder.decode(new byte[]{}, "");
    //REWARD
    public static final String REWARDED = StringDecoder.decode(new byte[]{}, "");
    //REWARD_CLICK
    public static final String REWARDED_CLICK = StringDecoder.decode(new byte[]{}, "");
    //NONE
    public static final String NONE = StringDecoder.decode(new byte[]{}, "");
    //STORE
    public static final String STORE = StringDecoder.decode(new byte[]{}, "");
    //URL
    public static final String URL = StringDecoder.decode(new byte[]{}, "");
    //BOX
    public static final String BOX = StringDecoder.decode(new byte[]{}, "");
    //APPLUCK
    public static final String APPLUCK = StringDecoder.decode(new byte[]{}, "");

}
