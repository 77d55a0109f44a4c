/*
 * Receives a string result and passes it unchanged, as revenue JSON, to the shared LtvTracker
 * instance.
 */
package com.appsflyer.independent;

import ads.StringCallback;
import analytics3.LtvTracker;

class RevenueForwarder implements StringCallback {
    final AppsFlyerLib owner;
    
    RevenueForwarder(AppsFlyerLib lib) {
        super();
        this.owner = lib;
    }
    
    @Override
    public void onResult(String result) {
        LtvTracker.getInstance().onRevenueJson(result);
    }

}
