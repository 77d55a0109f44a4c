/*
 * Reacts to the display events of an app open ad for its owning AdmobAppOpenAd. When the ad is
 * shown, it sets the static isShowingAd flag, which makes showAdIfAvailable skip another show, and
 * logs an event through owner.logAd. Dismissal clears the ad and the flag, then starts the next
 * fetch. A click logs a second event, and an impression is only written to the log.
 */
package com.appsflyer.ad.ctrl.admob;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import codec.StringDecoder;

/**
 * Implementation of FullScreenContentCallback to execute callback methods when for full screen
 * content events.
 */
class FullScreenCallback extends FullScreenContentCallback {

    final AdmobAppOpenAd owner;

    FullScreenCallback(AdmobAppOpenAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        // The ad must be cleared before fetchAd, otherwise isAdAvailable would still be true and
        // fetchAd would return without loading.
        owner.appOpenAd = null;
        AdmobAppOpenAd.isShowingAd = false;
        owner.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        AdmobAppOpenAd.isShowingAd = true;

        // The unit id goes into both the adFormat and creativeId parameters; revenue is 0.0, and
        // country and adPlatformId are empty.
        owner.logAd(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), owner.AD_UNIT_ID, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0d, "", "", StringDecoder.decode(new byte[]{}, ""), owner.AD_UNIT_ID);
    }

    @Override
    public void onAdImpression() {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onAdClicked() {
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

        // Same argument layout as the shown event; only the decoded strings can differ.
        owner.logAd(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), owner.AD_UNIT_ID, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0.0d, "", "", StringDecoder.decode(new byte[]{}, ""), owner.AD_UNIT_ID);
    }
}
