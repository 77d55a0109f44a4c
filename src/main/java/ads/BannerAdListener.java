/*
 * Adapter that turns MAX banner-view callbacks into AdEventListener calls on the owning
 * BannerAdManager's listener, and marks failed loads on the manager so the next show request
 * reloads the banner.
 */
package ads;

import android.util.Log;

import codec.StringDecoder;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

class BannerAdListener
        implements MaxAdViewAdListener {
    
    final BannerAdManager manager;
    
    BannerAdListener(BannerAdManager manager) {
        this.manager = manager;
    }
    
    /**
     * @function 点击
     */
    @Override
    public void onAdClicked(MaxAd maxAd) {
        // Each forwarding callback checks for a listener first, since setListener may never have
        // been called, and passes an empty string rather than the unit id.
        if (manager.listener != null) {
            manager.listener.onAdClicked("");
        }
    }
    
    /**
     * @function 展示
     */
    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if (manager.listener != null) {
            manager.listener.onAdShow("");
        }
    }
    
    /**
     * @function 隐藏
     */
    @Override
    public void onAdHidden(MaxAd maxAd) {
        if (manager.listener != null) {
            manager.listener.onAdClosed("");
        }
    }
    
    /**
     * @function 加载失败
     */
    @Override
    public void onAdLoadFailed(String adUnitId,
                               MaxError error) {
        // Raising this flag makes the next showBannerAd call recycle the failed banner and load a
        // new one instead of showing it.
        manager.loadFailed = true;
        // Logs the SDK's load-failure detail before notifying the listener.
        Log.e(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
        if (manager.listener != null) {
            manager.listener.onAdLoadFailed("");
        }
    }
    
    /**
     * @function 加载
     */
    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (manager.listener != null) {
            manager.listener.onAdLoaded("");
        }
    }
    
    /**
     * @function 收起
     */
    @Override
    public void onAdCollapsed(MaxAd maxAd) {
    
    }
    
    /**
     * @function 展开
     */
    @Override
    public void onAdExpanded(MaxAd maxAd) {
    
    }
    
    /**
     * @function 展示失败
     */
    @Override
    public void onAdDisplayFailed(MaxAd maxAd,
                                  MaxError adError) {
    }
}
