/*
 * Relays rewarded-video events from AdManager to the owner's videoAdListener, which is read at
 * event time, so a listener set after init still receives later events. All six callbacks pass the
 * ad unit id through unchanged. onAdShow alone does extra work: it bumps a daily show counter
 * before notifying the app.
 */
package com.appsflyer.independent;

import ads.AdEventListener;
import ads3.DailyAdShowCounter;

class VideoAdForwarder implements AdEventListener {
    final AppsFlyerLib owner;
    
    VideoAdForwarder(AppsFlyerLib lib) {
        super();
        this.owner = lib;
    }
    
    @Override
    public void onAdClicked(String adUnitId) {
        if(this.owner.videoAdListener != null) {
            this.owner.videoAdListener.onAdClicked(adUnitId);
        }
    }
    
    @Override
    public void onAdClosed(String adUnitId) {
        if(this.owner.videoAdListener != null) {
            this.owner.videoAdListener.onAdClosed(adUnitId);
        }
    }
    
    @Override
    public void onAdLoadFailed(String adUnitId) {
        if(this.owner.videoAdListener != null) {
            this.owner.videoAdListener.onAdLoadFailed(adUnitId);
        }
    }
    
    @Override
    public void onAdLoaded(String adUnitId) {
        if(this.owner.videoAdListener != null) {
            this.owner.videoAdListener.onAdLoaded(adUnitId);
        }
    }
    
    @Override
    public void onAdRewarded(String adUnitId) {
        if(this.owner.videoAdListener != null) {
            this.owner.videoAdListener.onAdRewarded(adUnitId);
        }
    }
    
    @Override
    public void onAdShow(String adUnitId) {
        // The count is raised before the listener check, so every show is counted even when no app
        // listener is set.
        DailyAdShowCounter.getInstance().incrementDailyCount();
        if(this.owner.videoAdListener != null) {
            this.owner.videoAdListener.onAdShow(adUnitId);
        }
    }

}
