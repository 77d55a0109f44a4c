/*
 * Singleton that loads and shows one interstitial ad at a time. setAdUnitIdAndLoad or
 * loadWithActivity creates a new ad object with an InterstitialAdListener. Failures come back
 * through scheduleRetry, which posts a retry task on the main handler with growing delays, and
 * successes reset the retry count.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.Date;

import ads4.InterstitialAd;
import codec.StringDecoder;
import com.appsflyer.independent.AppContextHolder;

/**
 * @function 插屏广告管理
 */
public class InterstitialAdManager {
    
    private static String TAG = "";
    
    //广告位id
    private String adUnitId = "";
    
    //回调监听
    AdEventListener listener = null;
    private long lastShownTime = 0;
    /**
     * Static and public; set just before each show and passed to every listener callback, load
     * events included.
     */
    public static String lastShownPlacement = "";
    
    /**
     * Exponent for the next retry delay; capped at 9 before use and zeroed on any load, display or
     * close.
     */
    private int retryCount = 0; // 当前第几次（从0开始）
    
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();
    InterstitialAd interstitialAd;
    
    private final Runnable retryTask = new InterstitialRetryTask(this);
    
    private InterstitialAdManager() {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }
    
    /**
     * @function 单例
     */
    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }
    
    final void scheduleRetry() {
        // 指数退避：2^retryCount 毫秒，上限 512 毫秒
        if (retryCount > 9) {
            retryCount = 9;
        }
        // Delays run 1, 2, 4 up to 512 ms: the third straight failure waits 2^2 = 4 ms, and from
        // the tenth on every wait is 2^9 = 512 ms.
        int delayMs = (int) Math.pow(2, retryCount);
        AppContextHolder.getHandler().postDelayed(retryTask, delayMs);
        // Incremented after posting, so it can reach 10 before the next call clamps it back to 9.
        retryCount++;
    }
    
    final void resetRetryCount() {
        retryCount = 0;
    }
    
    private void loadInterstitial(Activity activity) {
        
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        
        if (TextUtils.equals(adUnitId,
                StringDecoder.decode(new byte[]{}, ""))) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (activity == null || activity.isFinishing()) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        // Each load replaces the held ad object; the retry task and onAdHidden reload whichever
        // object is current.
        interstitialAd = new InterstitialAd(adUnitId, activity);
        interstitialAd.setListener(new InterstitialAdListener(this));
        interstitialAd.loadAd();
    }
    
    public long getLastShownTime() {
        return lastShownTime;
    }
    
    public void updateLastShownTime() {
        this.lastShownTime = new Date().getTime();
    }
    
    /**
     * @function 加载广告
     */
    public InterstitialAdManager setAdUnitIdAndLoad(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        
        if (TextUtils.equals(adUnitId, this.adUnitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        this.adUnitId = adUnitId;
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // Loads against AppContextHolder's current Activity; a null or finishing Activity only
        // logs.
        loadInterstitial(AppContextHolder.getActivity());
        return this;
    }
    
    /**
     * @function 设置广告位
     */
    public InterstitialAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }
    
    /**
     * @function 判断是否有广告
     */
    public boolean hasInterstitialAd(String placement) {
        //检查广告是否已经加载好
        if (interstitialAd == null) {
            return false;
        }
        // Ready only when an ad object exists and the SDK reports it loaded.
        if (interstitialAd.isReady()) {
            return true;
        }
        return false;
    }
    
    /**
     * @function 加载广告
     */
    public InterstitialAdManager loadWithActivity(Activity activity) {
        loadInterstitial(activity);
        return this;
    }
    
    /**
     * @function 展示广告
     */
    public void showInterstitialAd(String placement) {
        if (hasInterstitialAd(placement)) {
            // Recorded before showAd so the display, click and close callbacks report this
            // placement.
            lastShownPlacement = placement;
            interstitialAd.showAd(placement);
        }
    }
    
    /**
     * @function 广告监听器
     */
    public InterstitialAdManager setListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }
}
