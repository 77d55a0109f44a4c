/*
 * Turns icon-ad callbacks into the owner's generic iconAdListener. A shown icon becomes onAdShow,
 * a reward becomes onAdRewarded, an icon click becomes onAdClicked, and a reward click becomes
 * onAdLoaded. Each callback is dropped while no listener is set.
 */
package com.appsflyer.independent;

import app.bridge.IconAdListener;

class IconAdForwarder implements IconAdListener {
    final AppsFlyerLib owner;
    
    IconAdForwarder(AppsFlyerLib lib) {
        super();
        this.owner = lib;
    }
    
    @Override
    public void onIconShown(String adUnitId) {
        if(this.owner.iconAdListener != null) {
            this.owner.iconAdListener.onAdShow(adUnitId);
        }
    }
    
    @Override
    public void onRewarded(String adUnitId) {
        if(this.owner.iconAdListener != null) {
            this.owner.iconAdListener.onAdRewarded(adUnitId);
        }
    }
    
    @Override
    public void onRewardClicked(String adUnitId) {
        if(this.owner.iconAdListener != null) {
            // A reward click is passed on as onAdLoaded, not onAdClicked, so app code must treat
            // onAdLoaded from this listener as a reward click.
            this.owner.iconAdListener.onAdLoaded(adUnitId);
        }
    }
    
    @Override
    public void onIconClicked(String adUnitId) {
        if(this.owner.iconAdListener != null) {
            this.owner.iconAdListener.onAdClicked(adUnitId);
        }
    }

}
