/*
 * Map holding two fixed entries, built at construction and logged as the parameters of the init
 * event in AppsFlyerLib.init(Activity, ViewGroup).
 */
package com.appsflyer.independent;

import java.util.HashMap;

import codec.StringDecoder;

class InitParams extends HashMap<String, Object> {
    final AppsFlyerLib owner;
    
    InitParams(AppsFlyerLib lib) {
        super();
        this.owner = lib;
        this.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        this.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
