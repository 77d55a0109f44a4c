/*
 * Receives every MaxAdViewAdListener callback for a BannerAd and forwards it to the owner's
 * listener when one is set. Clicks and displays are also reported through AdTracker.logAdEvent,
 * whether or not a listener is present. On each load it also reconciles the owner's auto-refresh
 * state with whether the banner is attached.
 */
package ads4;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import codec.StringDecoder;

class BannerListenerAdapter implements MaxAdViewAdListener {
    final BannerAd owner;

    BannerListenerAdapter(BannerAd bannerAd) {
        this.owner = bannerAd;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        // The listener field is read at callback time, so it may be null or replaced at any point
        // after construction.
        if (this.owner.listener != null) {
            this.owner.listener.onAdClicked(maxAd);
        }
        // Reporting happens after the owner's listener has been notified. If that listener throws,
        // this event is not logged.
        AdTracker.logAdEvent(
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                maxAd);
    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdCollapsed(maxAd);
        }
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
    public void onAdExpanded(MaxAd maxAd) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdExpanded(maxAd);
        }
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdHidden(maxAd);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        if (this.owner.listener != null) {
            this.owner.listener.onAdLoadFailed(adUnitId, maxError);
        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // Keep auto-refresh running only while the banner is attached to a parent
        if (!this.owner.isVisible()) {
            this.owner.stopAutoRefresh();
        } else if (!this.owner.autoRefreshEnabled) {
            this.owner.startAutoRefresh();
        }
        // The auto-refresh state is settled before the owner's listener learns of the load.
        if (this.owner.listener != null) {
            this.owner.listener.onAdLoaded(maxAd);
        }
    }
}
