/*
 * Holds the app's single rewarded ad: loadAd creates it from the stored ad unit id and an
 * activity, and wires RewardedAdListener to it. Callbacks from that listener update displayTime
 * and the retry counter, and schedule AdRetryTask, which reloads the same ad object.
 * showRewardedVideo records the placement in a static field before showing, so later callbacks
 * report it. updateAdUnitId reloads at once with the current activity, while setAdUnitId only
 * stores the id until attachActivity is called.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import ads4.RewardedAd;

import com.appsflyer.independent.AppContextHolder;

import codec.StringDecoder;

public class RewardedVideoManager {
    private static String TAG = "";
    private static final RewardedVideoManager instance;
    /**
     * Static and shared with RewardedAdListener, which reads it for every event it reports.
     */
    public static String placement = "";
    private String adUnitId = "";
    private int retryCount = 0;

    RewardedAd rewardedAd;
    long displayTime = 0;
    AdEventListener listener = null;
    /**
     * One Runnable is reused for every retry, so each retry reloads whichever ad object is current
     * when it runs.
     */
    private final Runnable retryTask = new AdRetryTask(this);

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
        instance = new RewardedVideoManager();
    }

    private RewardedVideoManager() {
    }

    // Exponential backoff: delay doubles per attempt, exponent capped at 9
    final void scheduleRetry() {
        // The count is clamped before use, so delays run 1, 2, 4, up to 512 ms; after ten straight
        // failures retryCount is 10, is clamped to 9, and the delay stays at 512 ms.
        if(retryCount > 9)retryCount=9;
        int delay = (int)Math.pow(2, retryCount);
        AppContextHolder.getHandler().postDelayed(retryTask, delay);
        retryCount++;
    }

    final void resetRetry() {
        retryCount = 0;
    }

    public static RewardedVideoManager getInstance() {
        return instance;
    }

    private void loadAd(Activity activity) {
        try {
            // Loading stops, with only a log line, when the id is empty, equals the decoded
            // string, or the activity is missing or finishing.
            if (TextUtils.isEmpty(adUnitId)) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            if (TextUtils.equals(adUnitId, StringDecoder.decode(new byte[]{}, ""))) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            if (activity == null || activity.isFinishing()) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            // A new ad object replaces any previous one, and AdRetryTask and the stale check then
            // act on this new instance.
            rewardedAd = RewardedAd.create(adUnitId, activity);
            rewardedAd.setListener(new RewardedAdListener(this));
            rewardedAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasRewardedVideo(String placement) {
        // Returns true only when the ad reports ready; a shown ad that is never hidden is reloaded
        // after more than 45 seconds, for example when displayTime is 50,000 ms old.
        if (rewardedAd == null) return false;
        if (rewardedAd.isReady()) return true;
        
        // Shown more than 45 seconds ago without being hidden: request a new ad
        if (displayTime > 0) {
            if ((System.currentTimeMillis() - displayTime) > 45 * 1000) {
                displayTime = 0;
                rewardedAd.loadAd();
            }
        }
        return false;
    }

    public RewardedVideoManager attachActivity(Activity activity) {
        loadAd(activity);
        return this;
    }

    public RewardedVideoManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public RewardedVideoManager updateAdUnitId(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        // Re-setting the same id is skipped, so no duplicate load starts.
        if (TextUtils.equals(adUnitId, this.adUnitId)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return this;
        }
        this.adUnitId = adUnitId;
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // The new id is loaded at once with the activity held by AppContextHolder; loadAd returns
        // early if that activity is null or finishing.
        loadAd(AppContextHolder.getActivity());
        return this;
    }

    public void showRewardedVideo(String placement) {
        if (hasRewardedVideo(placement)) {
            // The placement is stored only when an ad is ready, so callbacks from an earlier show
            // keep the earlier placement otherwise.
            RewardedVideoManager.placement = placement;
            rewardedAd.showAd(placement);
        }
    }

    public RewardedVideoManager setEventListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }
}
