/*
 * Relays each banner event from AdManager to whatever bannerAdListener the owner holds when the
 * event arrives. The field is read fresh on every call, so swapping the app listener takes effect
 * at once, and events are silently dropped while it is null.
 */
package com.appsflyer.independent;

import ads.AdEventListener;

class BannerAdForwarder implements AdEventListener {
    final AppsFlyerLib owner;
    
    BannerAdForwarder(AppsFlyerLib lib) {
        super();
        this.owner = lib;
    }
    
    @Override
    public void onAdClicked(String adUnitId) {
        // The null check is needed because the owner field starts as null and the app may never
        // set it.
        if(this.owner.bannerAdListener != null) {
            this.owner.bannerAdListener.onAdClicked(adUnitId);
        }
    }
    
    @Override
    public void onAdClosed(String adUnitId) {
        if(this.owner.bannerAdListener != null) {
            this.owner.bannerAdListener.onAdClosed(adUnitId);
        }
    }
    
    @Override
    public void onAdLoadFailed(String adUnitId) {
        if(this.owner.bannerAdListener != null) {
            this.owner.bannerAdListener.onAdLoadFailed(adUnitId);
        }
    }
    
    @Override
    public void onAdLoaded(String adUnitId) {
        if(this.owner.bannerAdListener != null) {
            this.owner.bannerAdListener.onAdLoaded(adUnitId);
        }
    }
    
    @Override
    public void onAdRewarded(String adUnitId) {
        if(this.owner.bannerAdListener != null) {
            this.owner.bannerAdListener.onAdRewarded(adUnitId);
        }
    }
    
    @Override
    public void onAdShow(String adUnitId) {
        if(this.owner.bannerAdListener != null) {
            this.owner.bannerAdListener.onAdShow(adUnitId);
        }
    }

}
