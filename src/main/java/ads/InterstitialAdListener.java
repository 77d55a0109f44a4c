/*
 * Adapter from MAX interstitial callbacks to the manager's AdEventListener, reporting every event
 * under the static lastShownPlacement. It also drives the manager's retry state: load or display
 * failures schedule a backed-off reload, while a load, display or close resets the retry count.
 */
package ads;

import android.util.Log;

import codec.StringDecoder;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

class InterstitialAdListener
        implements MaxAdListener {
    
    final InterstitialAdManager manager;
    
    InterstitialAdListener(InterstitialAdManager manager) {
        this.manager = manager;
    }
    
    /**
     * @function 广告被点击
     */
    @Override
    public void onAdClicked(MaxAd maxAd) {
        if (manager.listener != null) {
            manager.listener.onAdClicked(InterstitialAdManager.lastShownPlacement);
        }
    }
    
    /**
     * @function 展示失败
     */
    @Override
    public void onAdDisplayFailed(MaxAd maxAd,
                                  MaxError error) {
        // A failed display is not forwarded to the listener; it only logs and schedules a reload
        // of the same ad object.
        Log.e(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
        manager.scheduleRetry(); // 延迟后重试
    }
    
    /**
     * @function 广告被展示
     */
    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        if (manager.listener != null) {
            manager.listener.onAdShow(InterstitialAdManager.lastShownPlacement);
        }
        // The show time is recorded both here and on close, so getLastShownTime reflects the later
        // of the two.
        manager.updateLastShownTime(); // 记录广告时间
        manager.resetRetryCount();
    }
    
    /**
     * @function 广告被隐藏
     */
    @Override
    public void onAdHidden(MaxAd maxAd) {
        manager.resetRetryCount();
        // 预加载下一条
        if (manager.interstitialAd != null) {
            // Reloading the same ad object right after it is dismissed keeps one ready for the
            // next showInterstitialAd call.
            manager.interstitialAd.loadAd();
        }
        //广告被关闭
        if (manager.listener != null) {
            manager.listener.onAdClosed(InterstitialAdManager.lastShownPlacement);
        }
        manager.updateLastShownTime(); // 记录广告时间
    }
    
    /**
     * @function 广告加载失败
     */
    @Override
    public void onAdLoadFailed(String adUnitId,
                               MaxError error) {
        Log.e(StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, "") + error.getAdLoadFailureInfo());
        if (manager.listener != null) {
            // Load callbacks reuse the placement of the last ad shown, which stays empty until the
            // first show.
            manager.listener.onAdLoadFailed(InterstitialAdManager.lastShownPlacement);
        }
        manager.scheduleRetry(); // 延迟后重试
    }
    
    /**
     * @function 广告被加载
     */
    @Override
    public void onAdLoaded(MaxAd maxAd) {
        if (manager.listener != null) {
            manager.listener.onAdLoaded(InterstitialAdManager.lastShownPlacement);
        }
        manager.resetRetryCount(); // 加载成功后清零
    }
    
}
