/*
 * Relays every interstitial event from AdManager to the owner's interstitialAdListener, which is
 * read when each event arrives, so a listener set after init still receives later events. All six
 * AdEventListener callbacks pass the ad unit id through unchanged, including onAdRewarded. While
 * the field is null, the event is dropped without being queued.
 */
package com.appsflyer.independent;

import ads.AdEventListener;

class InterstitialAdForwarder implements AdEventListener {
    final AppsFlyerLib owner;
    
    InterstitialAdForwarder(AppsFlyerLib lib) {
        super();
        this.owner = lib;
    }
    
    @Override
    public void onAdClicked(String adUnitId) {
        // Each method repeats this null check, because the forwarder is registered during init
        // whether or not the app has set a listener.
        if(this.owner.interstitialAdListener != null) {
            this.owner.interstitialAdListener.onAdClicked(adUnitId);
        }
    }
    
    @Override
    public void onAdClosed(String adUnitId) {
        if(this.owner.interstitialAdListener != null) {
            this.owner.interstitialAdListener.onAdClosed(adUnitId);
        }
    }
    
    @Override
    public void onAdLoadFailed(String adUnitId) {
        if(this.owner.interstitialAdListener != null) {
            this.owner.interstitialAdListener.onAdLoadFailed(adUnitId);
        }
    }
    
    @Override
    public void onAdLoaded(String adUnitId) {
        if(this.owner.interstitialAdListener != null) {
            this.owner.interstitialAdListener.onAdLoaded(adUnitId);
        }
    }
    
    @Override
    public void onAdRewarded(String adUnitId) {
        if(this.owner.interstitialAdListener != null) {
            this.owner.interstitialAdListener.onAdRewarded(adUnitId);
        }
    }
    
    @Override
    public void onAdShow(String adUnitId) {
        if(this.owner.interstitialAdListener != null) {
            this.owner.interstitialAdListener.onAdShow(adUnitId);
        }
    }

}
