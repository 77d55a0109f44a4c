/*
 * Wraps a MaxAdView and tracks whether its auto-refresh is on. The constructor installs two
 * adapters that read the listener, revenueListener and autoRefreshEnabled fields on each callback.
 * Listeners set later with setListener or setRevenueListener therefore take effect without
 * touching the view. Visibility here means only that the view is attached to a parent.
 */
package ads4;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;

public class BannerAd {
    private MaxAdView maxAdView = null;
    /**
     * Package-private so BannerListenerAdapter can read it. It reflects the most recent
     * startAutoRefresh or stopAutoRefresh call and starts as true.
     */
    boolean autoRefreshEnabled = true;
    MaxAdRevenueListener revenueListener;
    MaxAdViewAdListener listener;

    public BannerAd(String adUnitId, Activity activity) {
        this.maxAdView = new MaxAdView(adUnitId, activity);
        this.maxAdView.setListener(new BannerListenerAdapter(this));
        this.maxAdView.setRevenueListener(new BannerRevenueAdapter(this));
    }

    /**
     * Any exception while reading the parent is treated as not visible.
     */
    final boolean isVisible() {
        if (this.maxAdView != null) {
            try {
                if (this.maxAdView.getParent() != null) {
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    public ViewParent getParent() {
        return this.maxAdView.getParent();
    }

    public View getView() {
        return this.maxAdView;
    }

    public void loadAd() {
        if (this.maxAdView != null) {
            this.maxAdView.loadAd();
        }
    }

    /**
     * Auto-refresh is stopped before the view is detached. Detaching casts the parent to
     * ViewGroup, and any failure is ignored, leaving the view where it was.
     */
    public void recycle() {
        stopAutoRefresh();
        if (this.maxAdView != null) {
            try {
                if (this.maxAdView.getParent() != null) {
                    ((ViewGroup) this.maxAdView.getParent()).removeView(this.maxAdView);
                }
            } catch (Exception e) {
            }
        }
    }

    public void setListener(MaxAdViewAdListener maxAdViewAdListener) {
        this.listener = maxAdViewAdListener;
    }

    public void setRevenueListener(MaxAdRevenueListener maxAdRevenueListener) {
        this.revenueListener = maxAdRevenueListener;
    }

    public void startAutoRefresh() {
        if (this.maxAdView != null) {
            this.maxAdView.startAutoRefresh();
            this.autoRefreshEnabled = true;
        }
    }

    public void stopAutoRefresh() {
        if (this.maxAdView != null) {
            this.maxAdView.stopAutoRefresh();
            this.autoRefreshEnabled = false;
        }
    }

    /**
     * Width and height become FrameLayout.LayoutParams, so constants such as MATCH_PARENT can be
     * passed as well as pixel sizes.
     */
    public void addToLayout(FrameLayout frameLayout, int width, int height) {
        frameLayout.addView(this.maxAdView, new FrameLayout.LayoutParams(width, height));
    }

    public void clean() {
    }
}
