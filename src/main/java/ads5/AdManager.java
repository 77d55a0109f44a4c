/*
 * Wraps the ad SDK singleton from AppsFlyerLib.getInstance() behind one shared AdManager, passing
 * banner, interstitial and rewarded-video show, hide and availability calls straight through. init
 * starts the SDK and installs one forwarder per ad type. Each forwarder reads the matching
 * listener field here, so listeners set later through the setters still get events. Show counts
 * are kept per session and per day, and the daily count and a last-day timestamp are stored
 * through Prefs.
 */
package ads5;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.ViewGroup;

import com.appsflyer.independent.AppsFlyerLib;
import ads.AdEventListener;
import com.zalletro.retrain.App;

import codec.ByteDecoder;
import app.util.Prefs;

public class AdManager {

    private static final String TAG = ByteDecoder.decode(new byte[]{}, "");
    private static final AdManager INSTANCE = new AdManager();

    /**
     * These fields are package-visible so the forwarders can read them on each event; while a
     * field is null, events of that type are not relayed.
     */
    AdEventListener bannerAdListener = null;
    AdEventListener interstitialAdListener = null;
    AdEventListener videoAdListener = null;

    private String cachedString = "";

    /**
     * incrementSessionShows raises this count, and VideoAdForwarder calls it on every video show;
     * recordDailyShow sets it back to zero.
     */
    private int sessionShowCount = 0;
    private int dailyShowCount = 0;

    private void registerInterstitialListener(Activity context) {
        AppsFlyerLib.getInstance().setInterstitialAdListener(new InterstitialAdForwarder(this));
    }

    private void registerVideoListener(Activity context) {
        AppsFlyerLib.getInstance().setVideoAdListener(new VideoAdForwarder(this));
    }

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    final void trackAdEvent(String category, String action, String cacheKey) {
    }

    /**
     * Starts a fresh session count and writes the increased daily total to Prefs so the stored
     * value follows each recorded show.
     */
    private void recordDailyShow() {
        sessionShowCount = 0;
        dailyShowCount++;
        Prefs.write(App.instance, ByteDecoder.decode(new byte[]{}, ""), dailyShowCount);
    }

    final void incrementSessionShows() {
        sessionShowCount++;
    }

    /**
     * The daily cap is five: counts 0 through 4 allow another show, and 5 or more do not.
     */
    private boolean canShowMoreToday() {
        return dailyShowCount < 5;
    }

    // Compares day numbers since the epoch; stores the current time when the day has changed.
    private boolean isNewDay() {
        // Nothing stored reads as 0L, which is day 0, so the first call reports a new day.
        long storedLastDay = Prefs.read(App.instance, ByteDecoder.decode(new byte[]{}, ""), 0L);
        long currentDay = System.currentTimeMillis();
        // Integer division gives whole days since the epoch in UTC. For example, 90,000,000 ms and
        // 170,000,000 ms both give day 1, while 172,800,000 ms gives day 2.
        int currentDayNum = (int) (currentDay / DateUtils.DAY_IN_MILLIS);
        int storedDayNum = (int) (storedLastDay / DateUtils.DAY_IN_MILLIS);
        if (currentDayNum != storedDayNum) {
            Prefs.write(App.instance, ByteDecoder.decode(new byte[]{}, ""), currentDay);
            return true;
        }
        return false;
    }

    public boolean hasInterstitialAd(String adUnitId) {
        return AppsFlyerLib.getInstance().hasInterstitialAd(adUnitId);
    }

    public boolean hasRewardedVideo(String adUnitId) {
        return AppsFlyerLib.getInstance().hasRewardedVideo(adUnitId);
    }

    public void hideBannerAd() {
        AppsFlyerLib.getInstance().hideBannerAd();
    }

    /**
     * Starts the SDK with the activity and container, then attaches the video, interstitial and
     * banner forwarders so SDK events reach this manager.
     */
    public void init(Activity activity, ViewGroup adContainer) {
        AppsFlyerLib.getInstance().init(activity, adContainer);
        registerVideoListener(activity);
        registerInterstitialListener(activity);
        registerBannerListener(activity, adContainer);
    }

    private void registerBannerListener(Activity context, ViewGroup adContainer) {
        AppsFlyerLib.getInstance().setBannerAdListener(new BannerAdForwarder(this));
    }

    /**
     * Forwarders read these fields on every callback, so a new listener takes effect from the next
     * event, and null silences that ad type.
     */
    public void setBannerAdListener(AdEventListener listener) {
        bannerAdListener = listener;
    }

    public void setInterstitialAdListener(AdEventListener listener) {
        interstitialAdListener = listener;
    }

    public void setVideoAdListener(AdEventListener listener) {
        videoAdListener = listener;
    }

    public void showBannerAd(int adPosition) {
        AppsFlyerLib.getInstance().showBannerAd(adPosition);
    }

    public void showInterstitialAd(String adUnitId) {
        AppsFlyerLib.getInstance().showInterstitialAd(adUnitId);
    }

    public void showRewardedVideo(String adUnitId) {
        AppsFlyerLib.getInstance().showRewardedVideo(adUnitId);
    }
}
