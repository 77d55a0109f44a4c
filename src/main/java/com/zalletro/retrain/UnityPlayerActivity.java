/*
 * Hosts the Unity player as the activity's only content view and bridges the game to native
 * analytics, ad, billing and device services. Android lifecycle, input and memory callbacks go to
 * mUnityPlayer, to the SdkBridge singleton, and to the game as string messages through
 * unityOnLifecycle. The retrain_ methods are the game-facing surface. They either return device,
 * billing or ad state at once, or hand work to the UI thread as task objects or lambdas. The
 * static directorInitSuccess flag gates UnitySendMessage. onCreate builds mUnityPlayer, and almost
 * every other callback dereferences it, so it must run first.
 */
package com.zalletro.retrain;

import app.util.AnalyticsEvents;
import app.util.AppUtils;
import app.util.VibrationHelper;
import app.util.EventTimer;
import app.util.Prefs;

import app.model.StringArrays;

import keystore.KeystoreEncryptor;

import codec.ByteDecoder;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.MultiWindowSupport;
import com.unity3d.player.UnityPlayer;

import java.util.Locale;
import java.util.Map;

import app.ads.OfferwallManager;

import ads5.SdkBridge;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {

    /**
     * Null until onCreate constructs it. Input, configuration, memory and lifecycle callbacks all
     * forward to this instance.
     */
    protected UnityPlayer mUnityPlayer;
    /**
     * Set in initNetWork. onDestroy passes it to unregisterReceiver only when it is non-null.
     */
    public NetworkChangedReceiver networkChangedReceiver;
    /**
     * Created lazily on the UI thread by the first retrain_sendUID call. Later calls reuse it, so
     * init runs at most once per activity instance.
     */
    OfferwallManager mOfferWall;
    /**
     * Log tag shared by the Log calls in this class that do not compute their own tag.
     */
    String TAG = ByteDecoder.decode(new byte[]{}, "");
    /**
     * Static, so it is shared by every instance and outlives activity recreation within the
     * process. Only onCreate and retrain_directorInitSuccess write it, and both set it to true.
     * Nothing shown here resets it.
     */
    public static boolean directorInitSuccess = false;

    /**
     * Messages sent before the flag is true are dropped silently, not queued. Callers that fire
     * early lose their message.
     */
    public static void UnitySendMessage(String gameObject, String message) {
        if (directorInitSuccess) {
            UnityPlayer.UnitySendMessage(ByteDecoder.decode(new byte[]{}, ""), gameObject, message);
        }
    }

    //登录账号检查
    private void initAccountCheck() {
        Log.v(TAG, ByteDecoder.decode(new byte[]{}, ""));
    }
    //初始化网络请求
    private void initNetWork() {
        // Both the receiver and the callback handed to AppBootstrap.register hold this activity.
        networkChangedReceiver = new NetworkChangedReceiver(this);
        app.AppBootstrap.register(new NetworkCallback(this));

    }
    //接收推送消息
    private void receiverPushMessage(Intent intent) {
        // getStringExtra returns null when the extra is absent, and then nothing is logged.
        // onCreate calls this with the launch intent and onNewIntent with each later one.
        String string = intent.getStringExtra(ByteDecoder.decode(new byte[]{}, ""));
        if (string != null) Log.d(TAG, ByteDecoder.decode(new byte[]{}, "") + string);
    }

    private void initFBEvent() {

    }

    /**
     * Chooses a base label depending on whether the device reports any 64-bit ABI. It falls back
     * to another label on exception and appends the model. The result is sent as the single value
     * of one analytics event.
     */
    private void statisticsOsArch() {
        String arch = ByteDecoder.decode(new byte[]{}, "");
        try {
            // SUPPORTED_64_BIT_ABIS exists only from API 21, hence the SDK check. A 32-bit-only
            // device reports an empty array and keeps the initial label.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_64_BIT_ABIS.length > 0)
                arch = ByteDecoder.decode(new byte[]{}, "");
        } catch (Exception e) {
            arch = ByteDecoder.decode(new byte[]{}, "");
        }
        if (!TextUtils.isEmpty(Build.MODEL)) {
            // The model is appended with an empty-string prefix, so label and model are joined
            // with no separator.
            arch += ("" + Build.MODEL);
        }
        EventTimer.onEvent(this, ByteDecoder.decode(new byte[]{}, ""), arch);
    }

    /**
     * Runs first in onCreate, before any SDK init, so the start timers begin as early as possible.
     * On a first launch a second event and timer pair is recorded as well.
     */
    public void calculateLauncherPage() {
        EventTimer.onEvent(this, ByteDecoder.decode(new byte[]{}, ""));
        EventTimer.markStart(this, ByteDecoder.decode(new byte[]{}, ""));
        if (CommonUtils.isFirstLaunch()) {
            EventTimer.onEvent(this, ByteDecoder.decode(new byte[]{}, ""));
            EventTimer.markStart(this, ByteDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * The resume event is counted on every onResume that reaches it. The extra event is added only
     * while CommonUtils.isFirstLaunch returns true.
     */
    public void calculateOnResume() {
        EventTimer.onEvent(this, AnalyticsEvents.resumeEvent);
        if (CommonUtils.isFirstLaunch()) {
            EventTimer.onEvent(this, AnalyticsEvents.firstLaunchResumeEvent);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events go straight to Unity. All other keys take normal dispatch, which
        // reaches onKeyDown/onKeyUp and is injected there.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SdkBridge sees the result before the superclass does, whatever the requestCode.
        SdkBridge.getInstance().onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called after super, so Unity receives the configuration the activity has already
        // applied.
        mUnityPlayer.configurationChanged(newConfig);
    }

    // 创建Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires requestWindowFeature before setContentView and throws otherwise, so it
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        calculateLauncherPage();
        app.AppBootstrap.init(this);
        receiverPushMessage(getIntent());
        initNetWork();
        // Passing this as the lifecycle listener routes onUnityPlayerUnloaded and
        // onUnityPlayerQuitted back to this class.
        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        // Restores a UID saved in preferences, defaulting to empty. retrain_sendUID later
        // overwrites App.UID and also writes a UID to preferences.
        App.UID = Prefs.getString(this, ByteDecoder.decode(new byte[]{}, ""), ""); //上一次的UID
        SplashOverlay.getInstance().show(this, mUnityPlayer);
        // Hides the splash after 10000 ms, i.e. 10 seconds, even if the game never calls
        // retrain_hideSplashPage.
        mUnityPlayer.postDelayed(new HideSplashTask(this), 10000);
        statisticsOsArch();
        // Set only after the player and splash exist, so static UnitySendMessage calls pass from
        // here on.
        directorInitSuccess = true;
        Prefs.putInt(App.instance, ByteDecoder.decode(new byte[]{}, ""), 0);

        // Ads are initialised last, after the player they receive has been created and attached.
        SdkBridge.getInstance().initAds(this, mUnityPlayer);
        SdkBridge.getInstance().enableUnityMessages();
    }

    @Override
    protected void onDestroy() {
        // Any exception is printed rather than propagated. An exception in an early step skips
        // every later step, including the receiver unregister and SdkBridge teardown.
        try {
            // Sent before quit() so the game still receives it while the player is alive.
            unityOnLifecycle(ByteDecoder.decode(new byte[]{}, ""));
            mUnityPlayer.quit();
            super.onDestroy();
            if (networkChangedReceiver != null)
                unregisterReceiver(networkChangedReceiver);
            SdkBridge.getInstance().onDestroy(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent ev) {
        return mUnityPlayer.injectEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so later getIntent calls return this one and not the launch
        // intent.
        setIntent(intent);
        receiverPushMessage(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unityOnLifecycle(ByteDecoder.decode(new byte[]{}, ""));
        // With resizable multi-window, pausing moves to onStop so the game keeps running while
        // visible but unfocused. The lifecycle message above is still sent before this return.
        if (MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }
        mUnityPlayer.pause();
        SdkBridge.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unlike onPause, this returns before the lifecycle message. In resizable mode the resume
        // message comes only from onStart.
        if (MultiWindowSupport.getAllowResizableWindow(this)) {
            return;
        }
        mUnityPlayer.resume();
        unityOnLifecycle(ByteDecoder.decode(new byte[]{}, ""));
        calculateOnResume();
        // The second isShareInProgress read happens inside the branch, so the payload is "true"
        // unless the state changes between the reads. recycle then clears it, so the message is
        // sent once per share.
        if (ShareHelper.isShareInProgress()) {
            UnityPlayer.UnitySendMessage(ByteDecoder.decode(new byte[]{}, ""), ByteDecoder.decode(new byte[]{}, ""), ShareHelper.isShareInProgress() + "");
            ShareHelper.recycle();
        }
        SdkBridge.getInstance().onResume(this);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // The inverse of onResume. It acts only in resizable multi-window mode and returns early
        // otherwise.
        if (MultiWindowSupport.getAllowResizableWindow(this)) {
        } else {
            return;
        }

        mUnityPlayer.resume();
        unityOnLifecycle(ByteDecoder.decode(new byte[]{}, ""));
        SdkBridge.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors onStart: it pauses only in resizable mode, where onPause skipped the pause.
        if (MultiWindowSupport.getAllowResizableWindow(this)) {
        } else {
            return;
        }
        mUnityPlayer.pause();  //Pause and Resume are not symmetric in Android lifecycle
        unityOnLifecycle(ByteDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mUnityPlayer.injectEvent(ev);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical trim level reaches Unity. All lower levels are ignored here.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onUnityPlayerQuitted() {
    }

    @Override
    public void onUnityPlayerUnloaded() {
        // Sends the task to the background instead of finishing, so the activity and process stay
        // alive after Unity unloads.
        moveTaskToBack(true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    //显示图标广告
    public void retrain_flatAdsShowIconAd(String id, int x, int y, int width, int height) {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise. Callers on other threads return before the ad is shown.
        runOnUiThread(new FlatAdsShowIconTask(this,id,x,y,width,height));
    }

    //隐藏图标广告
    public void retrain_flatAdsHideIconAd(String id) {
        runOnUiThread(new FlatAdsHideIconTask(this,id));
    }

    public void retrain_setNetOptConfig(String jsonStr) {
    }

    public void retrain_firebaseSignOut() {
    }

    //Google_Play内评接口
    public void retrain_rateStar() {
        runOnUiThread(new RateStarTask(this));
    }

    //展示信息流广告
    public void retrain_adFlyShowIconAd(String id, int x, int y, int width, int height, boolean fullScreen) {
        runOnUiThread(new ShowIconAdTask(this, id, x, y, width, height, fullScreen));
    }

    //隐藏信息流广告
    public void retrain_adFlyHideIconAd(String id) {
        runOnUiThread(new HideIconAdTask(this, id));
    }

    public void retrain_updateApp(final String updateUrl) {
        runOnUiThread(new UpdateAppTask(this, updateUrl));
    }


    /* Tag事件统计*/
    public void retrain_onEvent(String eventId) {
        EventTimer.onEvent(this, eventId);
    }

    //Tag事件统计附加字典
    public void retrain_onEvent(String eventId, Map<String, String> map) {
        EventTimer.onEvent(this, eventId, map);
    }

    public void retrain_trackEventByEventKey(String eventKey) {
        SdkBridge.getInstance().trackEvent(eventKey);
    }

    public void retrain_onEventParam(String eventId, String msg) {
        EventTimer.onEvent(this, eventId, msg);
    }

    public void retrain_onEventValue(String eventId, int value) {
        // Passes null for the parameter name, so only the event id and numeric value are recorded.
        EventTimer.onEventValue(this, eventId, null, value);
    }

    //初始化设置
    public void retrain_directorInitSuccess() {
        directorInitSuccess = true;
    }

    //隐藏启动页
    public void retrain_hideSplashPage() {
        runOnUiThread(new HideSplashPageTask(this));
    }

    public void retrain_logNormal(String eventName, String payload) {
        SdkBridge.getInstance().logNormal(eventName, payload);
    }

    public void retrain_logNormalForJson(String eventName, String json) {
        SdkBridge.getInstance().logNormalForJson(eventName, json);
    }

    public void retrain_logEffective() {
        SdkBridge.getInstance().logEffective();
    }

    public void retrain_logRewardedAdBtnExposure(String placementId) {
        Log.d(TAG, ByteDecoder.decode(new byte[]{}, "") + placementId);
        SdkBridge.getInstance().logRewardedAdBtnExposure(placementId);
    }

    public boolean retrain_firebaseIsLogin() {
        return SdkBridge.getInstance().isFirebaseLoggedIn();
    }

    public int retrain_sdk_int() {
        return CommonUtils.getSdkInt();
    }

    public boolean retrain_isVPN() {
        return CommonUtils.isEmulator();
    }

    public int retrain_buildType() {
        // Mapping, checked in order: disabled with server code gives 3, disabled without it gives
        // 0, develop flag gives 1, anything else gives 2. The develop flag is read only when
        // isDisabled is false.
        if (CommonUtils.isDisabled()) {
            if (CommonUtils.hasServerCode())
                return 3;
            else {
                return 0;
            }
        } else if (CommonUtils.isDevelopFlag()) {
            return 1;
        } else {
            return 2;
        }
    }

    public String retrain_idfa() {
        return CommonUtils.waitForCachedId();
    }

    public String retrain_umid() {
        return CommonUtils.getUtdid();
    }

    public String retrain_ver() {
        // Logs the version at error level on every call and reads it twice.
        Log.e(TAG,CommonUtils.getVersionName());
        return CommonUtils.getVersionName();
    }

    public String retrain_imsi() {
        return "";
    }

    public int retrain_ver_code() {
        return CommonUtils.getVersion();
    }

    //与上次上报的错误相同时不再上报
    public void retrain_reportError(String error) {
        Log.v(ByteDecoder.decode(new byte[]{}, ""), error);
        // Deduplicates by hashing the version code concatenated with the text. For example,
        // version 12 and "NPE" hash the string "12NPE". The same error after an update hashes
        // differently and is reported again. Only the latest hash is kept, so the sequence A, B, A
        // reports all three. A hash collision suppresses a distinct error.
        int hashCode = (retrain_ver_code() + error).hashCode();
        if (hashCode != Prefs.getInt(App.instance, ByteDecoder.decode(new byte[]{}, ""), 0)) {
            SdkBridge.getInstance().reportError(App.instance, error);
            Prefs.putInt(App.instance, ByteDecoder.decode(new byte[]{}, ""), hashCode);
        }
    }


    public String retrain_cfc() {
        return CommonUtils.getDeviceIdSuffix();
    }

    public String retrain_hash() {
        // Returns empty unless CommonUtils.isDisabled() is true.
        return CommonUtils.isDisabled() ? CommonUtils.hash() : "";
    }

    public String retrain_channel() {
        return CommonUtils.channel();
    }

    public String retrain_pg() {
        String basePkg = ByteDecoder.decode(new byte[]{}, "");
        // The suffix is appended only when SdkBridge recognises this as a billing-test package.
        if (SdkBridge.getInstance().isBillingTestPackName(this)) basePkg = basePkg + ByteDecoder.decode(new byte[]{}, "");
        return basePkg;
    }

    public String retrain_lang() {
        return CommonUtils.getLocaleString();
    }

    public String retrain_os_ver() {
        return CommonUtils.getOsVersion();
    }

    public String retrain_network() {
        return CommonUtils.getNetworkTypeName();
    }

    public String retrain_aid() {
        return CommonUtils.getDeviceId();
    }

    public String retrain_ids() {
        return CommonUtils.getDeviceInfoJson();
    }

    public boolean retrain_isProxy() {
        return CommonUtils.isProxy();
    }

    public String retrain_getCountry() {
        return Locale.getDefault().getCountry();
    }

    public boolean retrain_debug() {
        return CommonUtils.isTestMode();
    }

    public String retrain_dev_model() {
        return CommonUtils.getModel();
    }

    public String retrain_dev_fac() {
        return CommonUtils.getManufacturer();
    }

    public boolean retrain_isRoot() {
        return CommonUtils.isRoot();
    }

    public boolean retrain_isNetworkAvailable() {
        return AppUtils.isNetworkAvailable(this);
    }

    public String retrain_getFirebaseToken() {
        // Refreshes ads as a side effect of every call before returning the token.
        SdkBridge.getInstance().refreshAds();
        if (CommonUtils.isDisabled()) {
            // When disabled, returns a stored preference defaulting to empty. Otherwise it returns
            // a fixed decoded constant.
            return Prefs.getString(this, ByteDecoder.decode(new byte[]{}, ""), "");
        }
        return ByteDecoder.decode(new byte[]{}, "");
    }

    //服务器推送的广告配置
    public void retrain_setAdConfig(String json) {
        // Only logs the JSON. Nothing is stored or applied here.
        Log.d(TAG, ByteDecoder.decode(new byte[]{}, "") + json);
    }

    //数据统计事件转化Token值
    public void retrain_setTrackEventTokenMap(String json) {
        CommonUtils.setTrackEventTokenMap(json);
    }

    //服务器推送的控制参数配置
    public void retrain_setAdLimitConfig(String json) {
        // Only logs the JSON, like retrain_setAdConfig.
        Log.d(TAG, ByteDecoder.decode(new byte[]{}, "") + json);
    }

    //广告插屏播放间隔时间
    public void retrain_setIntstitlAdInterval(int interval) {
        // Only logs the interval value.
        Log.d(TAG, ByteDecoder.decode(new byte[]{}, "") + interval);
    }

    //配置广告聚合控制配置
    public void retrain_setAdsNewConfig(String json) {
        runOnUiThread(new SetAdsNewConfigTask(this, json));
    }

    //配置广告SDK
    public void retrain_setSdkConfig(String json) {
        runOnUiThread(new SetSdkConfigTask(this, json));
    }

    //显示banner广告
    public void retrain_showBannerAdView() {
        runOnUiThread(new ShowBannerTask(this));
    }

    //隐藏banner广告
    public void retrain_hideBannerAdView() {
        runOnUiThread(new HideBannerTask(this));
    }

    public void retrain_vibrate(long duration, int amplitude) {
        // Every call starts a new thread for the vibration, with no reuse or limit.
        new Thread(new VibrateTask(this, duration, amplitude)).start();
    }

    public void retrain_virateCancel() {
        runOnUiThread(()->VibrationHelper.cancel(this));
    }

    public void retrain_copy(String key, String value) {
        runOnUiThread(()->CommonUtils.copyToClipboard(key, value));
    }

    public String retrain_encryptedString(String key, String value, String dynamicKey) {
        // Below API 23 this returns empty without trying, as any exception path below does.
        // Callers cannot tell an old device from a failure.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return "";
        try {
            String content = value;
            // Appends a separator and dynamicKey before encrypting, and retrain_decryptedString
            // strips the same suffix. Round trip: value "abc" with key "k1" encrypts "abc" plus
            // the separator plus "k1". Decrypting with "k1" returns "abc". Decrypting with "k2"
            // returns empty because the suffix does not match.
            if (!TextUtils.isEmpty(dynamicKey)) {
                content = value + ByteDecoder.decode(new byte[]{}, "") + dynamicKey;
            }
            return KeystoreEncryptor.getInstance(App.instance).encrypt(content, null);
        } catch (Exception e) {
            Log.e(ByteDecoder.decode(new byte[]{}, ""), ByteDecoder.decode(new byte[]{}, "") + key);
            // The report carries the key name and exception text, never the plaintext value.
            SdkBridge.getInstance().reportError(App.instance, ByteDecoder.decode(new byte[]{}, "") + key + ByteDecoder.decode(new byte[]{}, "") + e.toString());
            e.printStackTrace();
        }
        return "";
    }

    public String retrain_decryptedString(String key, String value, String dynamicKey) {
        // An empty or null ciphertext returns empty before the API check or any keystore access.
        if (TextUtils.isEmpty(value)) return "";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return "";
        try {
            String decryptedText = KeystoreEncryptor.getInstance(App.instance).decrypt(value, null);
            // When the decrypted text is empty, the dynamicKey check is skipped and empty is
            // returned unchanged.
            if (!TextUtils.isEmpty(dynamicKey) && !TextUtils.isEmpty(decryptedText)) {
                String name = ByteDecoder.decode(new byte[]{}, "") + dynamicKey;
                if (!decryptedText.endsWith(name)) {
                    return "";
                } else {
                    // Since endsWith succeeded, lastIndexOf finds the suffix at length minus its
                    // length, and the substring is the original value.
                    return decryptedText.substring(0, decryptedText.lastIndexOf(name));
                }
            }
            return decryptedText;
        } catch (Exception e) {
            Log.e(ByteDecoder.decode(new byte[]{}, ""), ByteDecoder.decode(new byte[]{}, "") + key);
            SdkBridge.getInstance().reportError(App.instance, ByteDecoder.decode(new byte[]{}, "") + key + ByteDecoder.decode(new byte[]{}, "") + e.toString());
            e.printStackTrace();
        }
        return "";
    }

    public void retrain_feedback(String body) {
        runOnUiThread(new FeedbackTask(this));
    }

    public void retrain_gameStart(String channel) {
        runOnUiThread(new GameStartTask(this, channel));
    }

    public void retrain_googleLogin() {
    }

    public void retrain_accountKitTokenCheck(String token) {
    }

    public void retrain_facebookLogin() {
        SdkBridge.getInstance().setAdListener(null);
    }

    public void retrain_showVideoAd(String tag) {
        Log.d(TAG, ByteDecoder.decode(new byte[]{}, "") + tag);
        runOnUiThread(new RewardedVideoTask(this, tag));
    }

    public void retrain_preLoadVideoAd(String tag) {
        runOnUiThread(new PreLoadVideoTask(this, tag));
    }

    public void retrain_showInterstitialAd(String tag) {
        Log.d(TAG, ByteDecoder.decode(new byte[]{}, "") + tag);
        runOnUiThread(new ShowInterstitialTask(this, tag));
    }

    public void retrain_toast(String message) {
        CommonUtils.showMessageOnUi(message);
    }

    public boolean retrain_touchAndShowRewardedAd(String placementId) {
        Log.d(TAG, ByteDecoder.decode(new byte[]{}, "") + placementId);
        return SdkBridge.getInstance().touchAndShowRewardedAd(placementId);
    }

    public boolean retrain_isPreLoadVideoAdSuccess(String placementId) {
        return SdkBridge.getInstance().hasRewardedVideo(placementId);
    }

    public void retrain_preLoadInterstitialAd(String tag) {
        runOnUiThread(new PreLoadInterstitialTask(this));
    }

    public boolean retrain_isPreLoadIntersititialAd(String placementId) {
        Log.d(TAG, ByteDecoder.decode(new byte[]{}, "") + placementId);
        return SdkBridge.getInstance().hasInterstitialAd(placementId);
    }

    public void retrain_setAdsInterstitialConfig(String json) {
        runOnUiThread(new SetAdsInterstitialConfigTask(this, json));
    }

    public void retrain_clickInAppBtn(String placementId) {
    }

    public void retrain_clickSubscribeBtn(String productId) {
    }

    public String retrain_getAppName() {
        try {
            PackageManager packMag = getPackageManager();
            PackageInfo pkgInfo = packMag.getPackageInfo(getPackageName(), 0);
            // If the label is a literal string rather than a resource, labelRes is 0 and getString
            // throws. The catch then returns empty.
            return getResources().getString(pkgInfo.applicationInfo.labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void retrain_onProfileSignIn(String invite) {
        App.INVITE_CODE = invite;
    }

    public void retrain_firetLevel(String level) {
    }

    public void retrain_failLevel(String level) {
    }

    public void retrain_finishLevel(String level) {
    }

    public void retrain_setPlayerLevel(int level) {
    }

    public void retrain_onUpdateLtv24HJson(String json) {
        runOnUiThread(new UpdateLtvTask(this, json));
    }

    public void retrain_onFBEvent(String eventName, double payload) {
    }

    public void retrain_onFBEvent(String eventName, double payload, String param) {
    }

    public void retrain_onFBEvent(String eventName, String event) {
    }

    public void retrain_onFBEvent(String eventName) {
    }

    public void retrain_share(String shareData) {
        CommonUtils.shareOnUi(shareData);
    }

    public String retrain_getBillingPriceCurrencyCode(String productId) {
        return SdkBridge.getInstance().getBillingPriceCurrencyCode(productId);
    }

    public double retrain_getBillingPriceAmount(String productId) {
        return SdkBridge.getInstance().getBillingPriceAmount(productId);
    }

    public void retrain_openMarket(String pkg, String referName) {
        runOnUiThread(new OpenMarketTask(this, pkg, referName));
    }

    public void retrain_logAd(String network, String adUnit, String action, String placement, String adType, double revenue) {
    }

    public String retrain_getBillingProductPrice(String productId) {
        return SdkBridge.getInstance().getProductPrice(productId);
    }

    public String retrain_getBillingProductOriginalPrice(String productId) {
        return SdkBridge.getInstance().getProductOriginalPrice(productId);
    }

    public boolean retrain_isBillingInitSuccess() {
        return SdkBridge.getInstance().isBillingInitSuccess();
    }

    public void retrain_launchBillingFlow(final String productId) {
        // Billing UI is launched on the UI thread. The method returns before the flow starts.
        runOnUiThread(()->SdkBridge.getInstance().launchBillingFlow(productId));
    }

    public void retrain_queryBillingPurchaseHistory() {
        runOnUiThread(()->SdkBridge.getInstance().queryPurchaseHistory());
    }

    public void retrain_queryPurchaseHistory() {
        // Runs the same SdkBridge call as retrain_queryBillingPurchaseHistory.
        runOnUiThread(()->SdkBridge.getInstance().queryPurchaseHistory());
    }

    public void retrain_setNetOptConfig(String key, String pkg) {
        runOnUiThread(new SetNetOptConfigTask(this, key, pkg));
    }

    public void retrain_setAdsIconConfig(String json) {
        runOnUiThread(new SetAdsIconConfigTask(this, json));
    }

    public void retrain_openApp(String pgName) {
        runOnUiThread(()->CommonUtils.openAppOnUi(pgName));
    }

    public void retrain_okSpinLoadIconAd(String adId) {
        runOnUiThread(new LoadSpinIconAdTask(this, adId));
    }

    public void retrain_okSpinShowIconAd(String adId, int x, int y, int width, int height) {
        runOnUiThread(new ShowSpinIconAdTask(this, adId, x, y, width, height));
    }

    public void retrain_okSpinHideIconAd(String adId) {
        runOnUiThread(new HideSpinIconAdTask(this, adId));
    }

    public void retrain_okSpinOpenInteractive(String adId) {
        runOnUiThread(new OpenSpinInteractiveTask(this, adId));
    }

    public boolean retrain_okSpinIsIconReady(String adId) {
        return SdkBridge.getInstance().okSpinIsIconReady(adId);
    }

    public boolean retrain_okSpinIsInteractiveReady(String adId) {
        return SdkBridge.getInstance().okSpinIsInteractiveReady(adId);
    }

    public void retrain_clearAdWords() {
        Prefs.putString(this, ByteDecoder.decode(new byte[]{}, ""), "");
    }

    public String retrain_getAdWords() {
        return Prefs.getString(this, ByteDecoder.decode(new byte[]{}, ""), "");
    }


    /**
     * 发送用户id
     */
    public void retrain_sendUID(String uid) {
        Log.d(TAG, ByteDecoder.decode(new byte[]{}, "") + uid);
        // All steps run together on the UI thread. Concurrent calls are serialised there, so the
        // null check creates at most one OfferwallManager. App.UID changes only once the runnable
        // executes.
        runOnUiThread(()->{
            App.UID = uid;
            SdkBridge.getInstance().onLoginSuccess(uid);
            Prefs.putString(this, ByteDecoder.decode(new byte[]{}, ""), uid);
            if (mOfferWall == null) {
                mOfferWall = new OfferwallManager(this);
                mOfferWall.init();
            }
        });
    }

    public void retrain_logUserEvent(String key, int intValue){
        SdkBridge.getInstance().logUserEvent(key, intValue);
    }

    public void retrain_logUserStatus(String key, String value){
        SdkBridge.getInstance().logUserStatus(key, value);
    }

    public void retrain_onLoginSuccess(String uid, String provider){
        SdkBridge.getInstance().onLoginSuccess(uid, provider);
    }

    public void retrain_onLoginSuccess(long uid, String provider, String extra){
        SdkBridge.getInstance().onLoginSuccess(uid, provider, extra);
    }

    public void retrain_openWebPage(String url){
        runOnUiThread(()-> CommonUtils.openUrl(url));
    }

    public void retrain_openAppInGooglePlay(){
        runOnUiThread(new OpenGooglePlayTask(this));
    }

    public void retrain_openAppInGooglePlayByPg(String pkg){
        runOnUiThread(()-> CommonUtils.openStorePage(pkg));
    }

    public void retrain_openTayjor(){
        runOnUiThread(new OpenTapjoyTask(this));
    }

    public void retrain_openIronsource(){
        runOnUiThread(new OpenIronSourceTask(this));
    }

    public void retrain_openFyber(){
        runOnUiThread(new OpenFyberTask(this));
    }

    public boolean retrain_checkAppInstalled(String pkg){
        return CommonUtils.isAppInstalled(pkg);
    }

    public void retrain_queryBillingProductDetails(String idsJson){
        runOnUiThread(()-> {
            // Parses the JSON into parallel key and value arrays. Null or empty input makes Gson
            // return null, and dto.keys then throws on the UI thread. Malformed JSON throws
            // JsonSyntaxException there as well.
            StringArrays dto = App.getGson().fromJson(idsJson, StringArrays.class);
            SdkBridge.getInstance().queryProductDetails(dto.keys, dto.values);
        });
    }

    public void retrain_launchBillingFlowCustom(String productId, String payload, String token){
        runOnUiThread(()-> SdkBridge.getInstance().launchBillingFlow(productId, payload, token));
    }

    public void unityOnLifecycle(String type) {
        // Unlike the static UnitySendMessage wrapper, this sends without checking
        // directorInitSuccess, so lifecycle messages always go out.
        UnityPlayer.UnitySendMessage(ByteDecoder.decode(new byte[]{}, ""), ByteDecoder.decode(new byte[]{}, ""), type);
    }
}
