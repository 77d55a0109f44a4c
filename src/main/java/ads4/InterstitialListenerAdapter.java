/*
 * Forwards each MaxAdListener callback for an InterstitialAd to the owner's listener when one is
 * set. Clicks, displays and hides are also reported through AdTracker.logAdEvent. Load, load
 * failure and display failure are only forwarded and are not reported.
 */
package ads4;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import codec.StringDecoder;

class InterstitialListenerAdapter implements MaxAdListener {
    final InterstitialAd owner;

    InterstitialListenerAdapter(InterstitialAd interstitialAd) {
        this.owner = interstitialAd;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        // The listener is read at callback time, so a listener set after construction still
        // receives events.
        if (this.owner.listener != null) {
            this.owner.listener.onAdClicked(maxAd);
        }
        AdTracker.logAdEvent(
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                maxAd);
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdDisplayFailed(maxAd, maxError);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdDisplayed(maxAd);
        }
        AdTracker.logAdEvent(
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                maxAd);
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdHidden(maxAd);
        }
        // The hide event is reported after the owner's listener runs. An exception from that
        // listener skips this report.
        AdTracker.logAdEvent(
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                maxAd);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdLoadFailed(adUnitId, maxError);
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdLoaded(maxAd);
        }
    }
}
