/*
 * Acts as a single entry point through which the host app drives analytics, crash reporting,
 * attribution, ad mediation, billing and the consent-gated NetOptCtrl, mostly by passing each call
 * on to a static or singleton subsystem. Setup runs in two phases. init(Application) loads
 * SdkConfig and starts the trackers and AdManager in the main process. init(Activity, ViewGroup)
 * records the activity, hooks forwarder objects into AdManager, mediation and billing, and starts
 * billing. The forwarders read the listener fields below at event time, so app listeners may be
 * set before or after init. Lifecycle methods must be called from the host activity.
 */
package com.appsflyer.independent;

import ads.AdManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import analytics.Analytics;
import analytics2.AdjustTracker;
import analytics2.CrashReporter;
import analytics2.Logger;
import analytics2.MediationInitializer;
import analytics3.LtvTracker;

import billing.BillingFacade;
import billing.BillingTestUtils;

import ads.AdEventListener;
import billing.BillingListener;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import config.SdkConfig;

import codec.StringDecoder;

import app.helper.AppHelper;

import java.util.Map;

import org.json.JSONObject;

import com.zalletro.retrain.ReferrerTracker;

public class AppsFlyerLib {
    /**
     * Per-instance log tag used by every Log.v/Log.d call in this class.
     */
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Created eagerly at class load; with the private constructor, getInstance is the only way to
     * reach it, so all listener fields are shared process-wide.
     */
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    /**
     * Set only after main-process setup passes, so a repeat init(Application) returns at once; it
     * never resets.
     */
    private boolean isInit = false;
    /**
     * Stays false until init(Application) reads the debuggable flag, so earlier setSdkConfig or
     * setNetOptConfig calls never log their raw input.
     */
    private boolean mIsDebug = false;

    /**
     * Package-private so the forwarders, which keep a reference to this instance, can read them on
     * each callback; null means that event type is dropped.
     */
    AdEventListener bannerAdListener = null;
    AdEventListener interstitialAdListener = null;
    AdEventListener videoAdListener = null;
    AdEventListener iconAdListener = null;

    /**
     * Stored here for the billing forwarder created in init(Activity, ViewGroup), which receives
     * this instance.
     */
    BillingListener billingListener = null;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    /**
     * Each subsystem sits in its own try block, so an exception in ad setup still lets the
     * listeners and billing be wired; failures are only printed. Returns this for chaining.
     */
    public AppsFlyerLib init(Activity context, ViewGroup bannerLayout) {
        AppContextHolder.setActivity(context);
        try {
            Analytics.logEvent(StringDecoder.decode(new byte[]{}, ""), new InitParams(this));
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        try {
            //init ads
            AdManager.getInstance().init(context, bannerLayout);
            // Mediation revenue callbacks go through RevenueForwarder, which is given this
            // instance.
            MediationInitializer.setListener(new RevenueForwarder(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // The forwarders are created once per call; calling this init again registers a fresh
            // set with AdManager.
            AdManager.getInstance().setRewardedListener(new VideoAdForwarder(this));
            AdManager.getInstance().setInterstitialListener(new InterstitialAdForwarder(this));
            AdManager.getInstance().setBannerListener(new BannerAdForwarder(this));
            AdManager.getInstance().setIconAdListener(new IconAdForwarder(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            //init billing
            BillingFacade.initialize(context, new BillingListenerForwarder(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return this;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either clears the stored config
     * (clearConfig("")) instead of parsing; any other string is handed to setConfig as is.
     */
    public void setSdkConfig(String json) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if(mIsDebug) {
            Log.v(TAG, "" + json);
        }
        if(TextUtils.isEmpty(json)) {
            SdkConfig.getInstance().clearConfig("");
        } else {
            SdkConfig.getInstance().setConfig(json);
        }
    }

    /**
     * The order matters: the isInit check returns early on repeats, and the context is stored
     * before the main-process check, so secondary processes still get a context but start nothing
     * else. Because isInit stays false there, every call in such a process repeats the store and
     * the check. SdkConfig.init must run before the log lines and before the CrashReporter and
     * AdjustTracker calls, which read the dev key and app id from it. isInit is set before the
     * trackers start, so a tracker that throws is not retried by a later call.
     */
    @Deprecated
    public AppsFlyerLib init(Application context, String attributionId) {
        if(isInit) {
            return this;
        }
		AppContextHolder.setContext(context);

        if(!AppHelper.isMainProcess(context)) {
            return this;
        }
        mIsDebug = isDebug(context);
        //初始化Context
        AppContextHolder.init(context);

        SdkConfig.getInstance().init();

        isInit = true;
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + SdkConfig.getInstance().getUid());
        Logger.v(TAG,
                SdkConfig.getInstance().getAppId() + StringDecoder.decode(new byte[]{}, "") + SdkConfig.getInstance().getDevKey() + StringDecoder.decode(new byte[]{}, "") +
                SdkConfig.getInstance().getData().toString());

        ReferrerTracker.getInstance().init(context);

        //初始化Analytics
        Analytics.init(context, attributionId);

        CrashReporter.init(context, SdkConfig.getInstance().getDevKey());

        AdjustTracker.init(context, SdkConfig.getInstance().getAppId());

        AdManager.getInstance().init(context);

        // NetOptCtrl is started only when consent is enabled; the lifecycle and config methods
        // below use the same check.
        if(analytics2.SdkConfig.isConsentEnabled()) {
            NetOptCtrl.getInstance().init(context);
        }

        LtvTracker.getInstance().init();
        return this;
    }

    /**
     * Supplies a fixed attribution id and delegates, so the isInit and main-process checks still
     * apply.
     */
    public AppsFlyerLib init(Application context) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        String attributionId = StringDecoder.decode(new byte[]{}, "");
        
        return init(context, attributionId);
    }

    /**
     * Masks the application flags with FLAG_DEBUGGABLE; any nonzero result means the installed
     * build is debuggable.
     */
    public boolean isDebug(Context context) {
        return (
                0 != (context.getApplicationInfo().flags
                        & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    /**
     * Only passes the flag to Analytics.setDebug; NetOptCtrl is not touched here.
     */
    public AppsFlyerLib useNetOpt(boolean isOpen) {
        Analytics.setDebug(isOpen);
        return this;
    }

    public void logUserEvent(String eventId, int eventValue) {
        Analytics.logUserEvent(eventId, eventValue);
    }

    public void logAd(String event, String label, String pageId, String adUnitId, String adCompany, double price, String containerId, String eventId, String scene, String extra) {
        Analytics.logAd(event, label, pageId, adUnitId, adCompany, price, containerId, eventId, scene, extra);
    }

    public void logNormal(String event, String extra) {
        Analytics.logNormal(event, extra);
    }

    public void logNormal(String event, JSONObject extra, boolean isFirst) {
        Analytics.logNormal(event, extra, isFirst);
    }

    public void logNormalForJson(String event, String json) {
        Analytics.logNormalForJson(event, json);
    }

    public void logEffective() {
        Analytics.logEffective();
    }

    /**
     * Both two-argument overloads also notify ReferrerTracker after analytics. The one-argument
     * onLoginSuccess further down goes to billing only.
     */
    public void onLoginSuccess(String uid, String state) {
        Analytics.onLoginSuccess(uid, state);
        ReferrerTracker.getInstance().onLogin();
    }

    public void onLoginSuccess(long millis, String uid, String state) {
        Analytics.onLoginSuccess(millis, uid, state);
        ReferrerTracker.getInstance().onLogin();
    }

    public void logUserInvite(String channelId, String identifierId) {
        Analytics.logUserInvite(channelId, identifierId);
    }

    public void logUserStatus(String old, String identifierId) {
        Analytics.logUserStatus(old, identifierId);
    }

    /**
     * Crash reporting, billing, Adjust tracking and mediation get the resume every time;
     * NetOptCtrl gets it only with consent.
     */
    public void onResume(Activity activity) {
        CrashReporter.onResume(activity);
        BillingFacade.onResume(activity);
        AdjustTracker.onResume();
        MediationInitializer.onResume(activity);
        if(analytics2.SdkConfig.isConsentEnabled()) {
            NetOptCtrl.getInstance().onActivityResumed(activity);
        }
    }

    public void onStart(Activity activity) {
        if(analytics2.SdkConfig.isConsentEnabled()) {
            NetOptCtrl.getInstance().onActivityStarted(activity);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if(analytics2.SdkConfig.isConsentEnabled()) {
            NetOptCtrl.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * Billing and NetOptCtrl receive no pause notification; only crash reporting, Adjust tracking
     * and mediation do.
     */
    public void onPause(Activity activity) {
        CrashReporter.onPause(activity);
        AdjustTracker.onPause();
        MediationInitializer.onPause(activity);
    }

    public void onDestroy(Activity activity) {
        BillingFacade.onDestroy(activity);
        if(analytics2.SdkConfig.isConsentEnabled()) {
            NetOptCtrl.getInstance().onActivityDestroyed(activity);
        }
    }

    public void reportError(Context context, Throwable ex) {
        CrashReporter.reportError(context, ex);
    }

    public void reportError(Context context, String ex) {
        CrashReporter.reportError(context, ex);
    }

    public void reportError(String ex) {
        CrashReporter.reportError(ex);
    }

    /**
     * Changes only Logger's debug switch; mIsDebug and the Log calls in this class are unaffected.
     */
    public void setVerboseLogging(boolean isEnable) {
        Logger.setDebug(isEnable);
    }

    // ======================================= 内购 start ========================================
    public AppsFlyerLib setBillingListener(BillingListener listener) {
        this.billingListener = listener;
        return this;
    }

    public void queryProductDetails(String[] ids, String[] typeList) {
        BillingFacade.queryProductDetails(ids, typeList);
    }

    public String getProductPrice(String productId) {
        return BillingFacade.getProductPrice(productId);
    }

    public String getProductOriginalPrice(String productId) {
        return BillingFacade.getProductOriginalPrice(productId);
    }

    public void queryPurchaseHistory() {
        BillingFacade.queryPurchaseHistory();
    }

    public void launchBillingFlow(String id) {
        BillingFacade.launchBillingFlow(id);
    }

    public void launchBillingFlow(String id, String accountID, String profileID) {
        BillingFacade.launchBillingFlow(id, accountID, profileID);
    }

    public boolean isBillingInitSuccess() {
        return BillingFacade.isBillingInitSuccess();
    }

    public void onLoginSuccess(String userId) {
        BillingFacade.onLoginSuccess(userId);
    }

    /**
     * 获得订单金额
     */
    public double getBillingPriceAmount(String productId) {
        // Dividing by a double keeps the fraction: 1,990,000 micros gives 1.99, where long
        // division would give 1.
        long amount = BillingFacade.getPriceMicros(productId);
        return amount / 1000000d;
    }

    /**
     * 获得订单金额，单位为百万分之一
     */
    public long getBillingPriceAmountMicros(String productId) {
        return BillingFacade.getPriceMicros(productId);
    }

    /**
     * 获得订单金额的货币单位
     */
    public String getBillingPriceCurrencyCode(String productId) {
        return BillingFacade.getCurrency(productId);
    }

    public boolean isBillingTestPackName(Context context) {
        return BillingTestUtils.isBillingTestPackName(context);
    }

    // ======================================= 内购 end ========================================


    // ======================================= 广告 start ========================================
    public String getInstallReferrer() {
        return ReferrerTracker.getInstance().getInstallReferrer();
    }

    public AppsFlyerLib setBannerAdListener(AdEventListener listener) {
        this.bannerAdListener = listener;
        return this;
    }

    public AppsFlyerLib setInterstitialAdListener(AdEventListener listener) {
        this.interstitialAdListener = listener;
        return this;
    }

    public AppsFlyerLib setVideoAdListener(AdEventListener listener) {
        this.videoAdListener = listener;
        return this;
    }

    public void setAdsIconConfig(String json) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().applyIconAdConfig(json);
    }

    public boolean okSpinIsIconReady(String adUnitId) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        return AdManager.getInstance().okSpinIsIconReady(adUnitId);
    }

    public boolean okSpinIsInteractiveReady(String adUnitId) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        return AdManager.getInstance().okSpinIsInteractiveReady(adUnitId);
    }

    public void okSpinLoadIconAd(String adUnitId) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().okSpinLoadIconAd(adUnitId);
    }

    public void okSpinHideIconAd(String adUnitId) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().okSpinHideIconAd(adUnitId);
    }

    public void okSpinShowIconAd(String adUnitId, int x, int y, int width, int height) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().okSpinShowIconAd(adUnitId, x, y, width, height);
    }

    public void okSpinOpenInteractive(String adUnitId) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().okSpinOpenInteractive(adUnitId);
    }

    public void newbyearHideIconAd(String adUnitId) {
        AdManager.getInstance().newbyearHideIconAd(adUnitId);
    }

    public void newbyearOpenInteractive(String adUnitId) {
        AdManager.getInstance().newbyearOpenInteractive(adUnitId);
    }

    public void newbyearHideInteractive(String adUnitId) {
        AdManager.getInstance().newbyearHideInteractive(adUnitId);
    }

    public void newbyearShowIconAd(Activity activity, String adUnitId, int x, int y, int width, int height) {
        AdManager.getInstance().newbyearShowIconAd(activity, adUnitId, x, y, width, height);
    }


    public void setAdsNewConfig(String json) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().applySdkConfig(json);
    }

    public void setAdsNewbyearConfig(String json) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().setAdsNewbyearConfig(json);
    }

    public void setAdsInterstitialConfig(String config) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().applyAdConfig(config);
    }

    /**
     * The key is logged only in debuggable builds. Without consent the config is discarded, not
     * stored for later.
     */
    public void setNetOptConfig(String key, String json) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if(mIsDebug) {
            Log.v(TAG, "" + key);
        }
        if(analytics2.SdkConfig.isConsentEnabled()) {
            NetOptCtrl.getInstance().setNetOptConfig(key, json);
        }
    }

    public boolean hasRewardedVideo(String adUnitId) {
        return AdManager.getInstance().hasRewardedVideo(adUnitId);
    }

    public void showRewardedVideo(String adUnitId) {
        AdManager.getInstance().showRewardedVideo(adUnitId);
    }

    public void logRewardedAdBtnExposure(String adUnitId) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().trackPlacementAction(adUnitId);
    }

    /**
     * @return 是否广告加载成功
     */
    public boolean touchAndShowRewardedAd(String adUnitId) {
        // The placement event is recorded whether or not an ad is ready. When one is ready,
        // showing is posted to the AppContextHolder handler and true returns at once, before the
        // ad appears. false means nothing was posted.
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().trackPlacementEvent(adUnitId);
        if(AdManager.getInstance().hasRewardedVideo(adUnitId)) {
            AppContextHolder.getHandler().post(new ShowRewardedAdTask(this, adUnitId));
            return true;
        } else {
            return false;
        }
    }

    public void showMediationDebugger(Activity activity) {
        MediationInitializer.showMediationDebugger(activity);
    }

    //插屏
    public boolean hasInterstitialAd(String adUnitId) {
        return AdManager.getInstance().hasInterstitialAd(adUnitId);
    }

    public void showInterstitialAd(String adUnitId) {
        AdManager.getInstance().showInterstitialAd(adUnitId);
    }

    //banner
    public void showBannerAd(int index) {
        AdManager.getInstance().showBannerAd(index);
    }

    public void hideBannerAd() {
        AdManager.getInstance().hideBannerAd();
    }

    public void onUpdateLtv24HJson(String json) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        LtvTracker.getInstance().onUpdateLtv24HJson(json);
    }

    public void adFlyShowIconAd(String adUnitId, int x, int y, int width, int height, boolean fullScreen) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().adFlyShowIconAd(adUnitId, x, y, width, height, fullScreen);
    }

    public void adFlyHideIconAd(String adUnitId) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().adFlyHideIconAd(adUnitId);
    }

    public void flatAdsShowIconAd(String adUnitId, int x, int y, int width, int height) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().flatAdsShowIconAd(adUnitId, x, y, width, height);
    }

    public void flatAdsHideIconAd(String adUnitId) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        AdManager.getInstance().flatAdsHideIconAd(adUnitId);
    }

    /**
     * Icon events reach this listener through IconAdForwarder, which maps its own callbacks onto
     * AdEventListener methods.
     */
    public AppsFlyerLib setIconAdListener(AdEventListener listener) {
        this.iconAdListener = listener;
        return this;
    }


    // ======================================= 广告 end ========================================

    // ======================================= adjust start ========================================

    public String mediationSdk() {
        return MediationInitializer.mediationSdk();
    }

    public void adjustSetTrackEventTokenMap(Map<String, String> eventTokenMap) {
        AdjustTracker.setEventTokenMap(eventTokenMap);
    }

    public void adjustTrackEventByEventKey(String eventKey) {
        AdjustTracker.trackEventInfo(eventKey);
    }

    // ======================================= adjust end ========================================

    public void testOnRevenue(double amount) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            json.put(StringDecoder.decode(new byte[]{}, ""), amount);
            MediationInitializer.dispatchEvent(json.toString());
        } catch(Exception ex) {}
    }
}
