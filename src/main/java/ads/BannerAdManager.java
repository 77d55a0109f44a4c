/*
 * Singleton that owns one banner ad, kept in a static field, and places it at the bottom of the
 * screen. attach supplies the Activity and optional container and starts the first load.
 * setAdUnitIdAndLoad swaps the unit id and posts a main-thread task that recycles the banner and
 * loads a new one. showBannerAd adds the loaded view and starts auto-refresh, and BannerAdListener
 * reports failures back through loadFailed.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ads4.BannerAd;
import codec.StringDecoder;
import com.appsflyer.independent.AppContextHolder;

/**
 * @function 横幅广告产品
 */
public class BannerAdManager {
    
    private static String TAG = "";
    
    //广告位id
    private String adUnitId = "";
    
    //Activity
    private Activity activity = null;
    private int width;
    
    private int height;
    
    //广告展示父容器
    private ViewGroup container = null;
    //回调监听
    AdEventListener listener = null;
    
    /**
     * Set by BannerAdListener on a load failure and cleared at each load attempt that passes the
     * guards; while true, showBannerAd reloads instead of showing.
     */
    boolean loadFailed = false;
    
    private static final BannerAdManager INSTANCE = new BannerAdManager();
    /**
     * Static, so at most one banner exists; loadAd does nothing while it is non-null, so a new
     * load needs hideBannerAd to recycle and clear it first.
     */
    private static BannerAd bannerAd;
    
    private BannerAdManager() {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }
    
    /**
     * @function 单例
     */
    public static BannerAdManager getInstance() {
        return INSTANCE;
    }
    
    /**
     * @function 是否可用
     */
    private boolean isAvailable() {
        return activity != null;
    }
    
    /**
     * @function 加载广告
     */
    private void loadAd() {
        
        // Loading needs a non-empty unit id that differs from one decoded constant, and a live,
        // non-finishing Activity; each failed check only logs and returns.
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
        loadFailed = false;
        // The flag is cleared before this early return, so a call while a banner exists only
        // resets the failure state.
        if (bannerAd != null) return;
        bannerAd = new BannerAd(adUnitId, activity);
        bannerAd.setListener(new BannerAdListener(this));
        bannerAd.loadAd();
    }
    
    /**
     * @function 设置广告位
     */
    public BannerAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }
    
    /**
     * @function 设置广告位并加载
     */
    public BannerAdManager setAdUnitIdAndLoad(String adUnitId) {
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
        // The swap runs on the main thread through HideBannerTask, which recycles the old banner
        // and loads one with the new id.
        AppContextHolder.getHandler().post(new HideBannerTask(this));
        return this;
    }
    
    /**
     * @function 隐藏广告
     */
    public void hideBannerAd() {
        // After recycling and clearing the banner, it loads a fresh one with the current unit id
        // whenever an Activity is attached.
        if (bannerAd != null) {
            bannerAd.recycle();
            bannerAd = null;
        }
        
        if (!isAvailable()) {
            return;
        }
        loadAd();
    }
    
    /**
     * @function 显示广告
     */
    public void showBannerAd(int gravity) {
        
        if (loadFailed) {
            hideBannerAd();
            return;
        }
        if (bannerAd == null) {
            return;
        }
        if (!isAvailable()) {
            return;
        }
        
        // A view that already has a parent is already shown, and adding it again would make
        // addView throw IllegalStateException.
        if (bannerAd.getView().getParent() != null) {
            return;
        }
        
        // FrameLayout and RelativeLayout containers get the banner pinned to their bottom; any
        // other container, or none, falls back to the Activity content view, centred horizontally
        // at the bottom.
        if (container != null) {
            if (container instanceof FrameLayout) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM);
                container.addView(bannerAd.getView(), params);
            } else if (container instanceof RelativeLayout) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                container.addView(bannerAd.getView(), params);
            } else {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                params.bottomMargin = 0;
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                activity.addContentView(bannerAd.getView(), params);
            }
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.bottomMargin = 0;
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            activity.addContentView(bannerAd.getView(), params);
        }
        bannerAd.startAutoRefresh();
        
    }
    
    /**
     * @function 绑定
     */
    public void attach(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        loadAd();
        // The banner is full screen width at a 6.4:1 ratio, truncated to int: a 1080-pixel-wide
        // screen gives 1080 / 6.4 = 168.75, so 168 pixels high.
        width = activity.getResources().getDisplayMetrics().widthPixels;
        height = (int) (width / 6.4f);
    }
    
    /**
     * @function 设置监听
     */
    public BannerAdManager setListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }
    
}
