/*
 * Relays each interstitial event from the units to whatever listener AdManager holds at the moment
 * of the event, and skips the relay when none is set. A failure also asks AdManager to reload
 * interstitials if its last show found the list exhausted.
 */
package ads3;

import adapi.InterstitialAd;
import adapi.InterstitialListener;

class InterstitialForwarder implements InterstitialListener {

    final AdManager manager;

    InterstitialForwarder(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInterstitialClosed(InterstitialAd interstitialAd) {
        // The listener is looked up on every event, so a listener set after the units were built
        // still receives events.
        if (manager.getInterstitialListener() != null) manager.getInterstitialListener().onInterstitialClosed(interstitialAd);
    }

    @Override
    public void onInterstitialShow(InterstitialAd interstitialAd) {
        if (manager.getInterstitialListener() != null) manager.getInterstitialListener().onInterstitialShow(interstitialAd);
    }

    @Override
    public void onInterstitialClicked(InterstitialAd interstitialAd) {
        if (manager.getInterstitialListener() != null) manager.getInterstitialListener().onInterstitialClicked(interstitialAd);
    }

    @Override
    public void onInterstitialFailed(InterstitialAd interstitialAd) {
        if (manager.getInterstitialListener() != null) manager.getInterstitialListener().onInterstitialFailed(interstitialAd);
        manager.preloadInterstitialAds();
    }
}
