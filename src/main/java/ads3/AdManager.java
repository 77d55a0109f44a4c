/*
 * Keeps one process-wide list of rewarded ad units and one of interstitial units, and decides
 * which unit serves each show request. The config loaders replace a list with one unit per entry,
 * carrying its id, priority and loop limit. They fall back to a single default unit on empty input
 * or errors, and preload every unit when AppHelper reports a new day. Show requests walk the list
 * in order, fall back to any ready unit and then to RewardedVideoManager or InterstitialAdManager,
 * and reload all units when the list is judged exhausted. Unit events pass through shared
 * forwarders to the application's listeners.
 */
package ads3;

import ads.AppHelper;
import ads.InterstitialAdManager;
import ads.RewardedVideoManager;

import codec.StringDecoder;

import adunits.AltInterstitialAd;
import adunits.AltRewardedAd;
import adunits.MediaInterstitialAd;
import adunits.MediaRewardedAd;

import adapi.InterstitialAd;
import adapi.InterstitialListener;
import adapi.RewardedAd;
import adapi.RewardedVideoListener;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdManager {
    /**
     * Log tag decoded once when the singleton is built and shared by every Log.v call below.
     */
    private final String TAG = StringDecoder.decode(new byte[]{}, "");

    private static AdManager instance;

    /**
     * Lazily creates the singleton on the first call and returns that same instance on every later
     * call.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Rewarded units in the order showRewardedVideo tries them; init and the config loaders
     * replace the whole list. Each unit receives its priority value, but this class never sorts
     * the list by it, so the attempt order is the config order.
     */
    private List<RewardedAd> rewardedAds = null;
    /**
     * Set by showRewardedVideo when it finds the list exhausted, and reset on the next show.
     * preloadRewardedAds reloads only while it is true, and RewardedVideoForwarder calls it when a
     * rewarded unit closes.
     */
    private boolean rewardedNeedsPreload = false;
    /**
     * Interstitial counterpart of rewardedAds, filled by init and loadInterstitialConfig and tried
     * in list order.
     */
    private List<InterstitialAd> interstitialAds = null;
    /**
     * Interstitial counterpart of rewardedNeedsPreload, read by preloadInterstitialAds, which
     * InterstitialForwarder calls when an interstitial fails.
     */
    private boolean interstitialNeedsPreload = false;

    /**
     * One forwarder per ad kind, shared by every unit. All units report to the same relay,
     * whichever rebuild created them.
     */
    private RewardedVideoListener rewardedForwarder;
    private InterstitialListener interstitialForwarder;

    /**
     * Application-side listeners, which may stay null. The forwarders then drop the events but
     * still trigger their reloads.
     */
    private InterstitialListener interstitialListener;
    private RewardedVideoListener rewardedListener;

    /**
     * The lists start empty, so until init or a config loader runs, every show and has call
     * delegates to RewardedVideoManager or InterstitialAdManager.
     */
    private AdManager() {
        rewardedAds = new ArrayList<>();
        rewardedForwarder = new RewardedVideoForwarder(this);

        interstitialAds = new ArrayList<>();
        interstitialForwarder = new InterstitialForwarder(this);
    }

    /**
     * Preloading after a config load happens only when AppHelper reports a new day. On other days
     * the units get load() only from the show path.
     */
    private boolean shouldPreload() {
        return AppHelper.isNewDay();
    }

    /**
     * Resets both lists to one default media unit each, with no priority or loop count set and no
     * preload. Any units a config loader built earlier are discarded.
     */
    public void init() {
        rewardedAds.clear();
        // Default unit built from a decoded id; each loader's empty-input and error paths repeat
        // the same construction.
        RewardedAd rewardedAd = new MediaRewardedAd(AppHelper.getContext(), StringDecoder.decode(new byte[]{}, ""));
        rewardedAd.setListener(rewardedForwarder);
        rewardedAds.add(rewardedAd);

        interstitialAds.clear();
        InterstitialAd interstitialAd = new MediaInterstitialAd(AppHelper.getContext(), StringDecoder.decode(new byte[]{}, ""));
        interstitialAd.setListener(interstitialForwarder);
        interstitialAds.add(interstitialAd);
    }

    public InterstitialListener getInterstitialListener() { return interstitialListener; }

    public void setInterstitialListener(InterstitialListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }

    public RewardedVideoListener getRewardedListener() { return rewardedListener; }

    public void setRewardedListener(RewardedVideoListener rewardedListener) {
        this.rewardedListener = rewardedListener;
    }

    /**
     * Rebuilds the rewarded list from a list of maps, one unit per map in the given order. It
     * follows the same rules as loadRewardedConfig but reads values with Map.get.
     */
    public void setRewardedConfigMaps(List<Map<String, Object>> rewarderConfigMaps) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            // A null or empty list goes to the else branch and yields the single default unit,
            // never an empty list.
            if (rewarderConfigMaps != null && rewarderConfigMaps.size() > 0) {
                rewardedAds.clear();
                for (int i = 0; i < rewarderConfigMaps.size(); i++) {
                    // A null element makes map.get throw inside the inner try. The entry still
                    // becomes a unit, with the default pid and a priority and limit of -1.
                    Map<String, Object> map = rewarderConfigMaps.get(i);
                    String pid = StringDecoder.decode(new byte[]{}, "");
                    // Missing or unparsable values stay -1
                    int priority = -1;
                    int limit = -1;
                    try {
                        // A missing key gives null, which the cast accepts. A non-String value
                        // throws ClassCastException, which is caught below before priority and
                        // limit are read, so both stay -1.
                        pid = (String)map.get(StringDecoder.decode(new byte[]{}, ""));
                        Object priorityValue = map.get(StringDecoder.decode(new byte[]{}, ""));
                        if (priorityValue != null) {
                            String priorityText = priorityValue.toString();
                            try {
                                // Parsing through double accepts numbers and numeric text alike.
                                // For example, 3 or "3.0" gives 3, "3.7" truncates to 3, and 1e12
                                // saturates at Integer.MAX_VALUE.
                                priority = (int)Double.parseDouble(priorityText);
                            } catch (Exception ignored) {
                            }
                        }
                        Object limitValue = map.get(StringDecoder.decode(new byte[]{}, ""));
                        if (limitValue != null) {
                            String limitText = limitValue.toString();
                            try {
                                limit = (int)Double.parseDouble(limitText);
                            } catch (Exception ignored) {
                            }
                        }
                        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + pid + StringDecoder.decode(new byte[]{}, "") + priority + StringDecoder.decode(new byte[]{}, "") + limit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // pid selects the unit class: one decoded id gives MediaRewardedAd, another
                    // gives AltRewardedAd, and any other value gives MediaRewardedAd.
                    if (TextUtils.equals(pid, StringDecoder.decode(new byte[]{}, ""))) {
                        MediaRewardedAd rewardedAd = new MediaRewardedAd(AppHelper.getContext(), pid);
                        rewardedAd.setPriority(priority);
                        rewardedAd.setLoopCount(limit);
                        rewardedAd.setListener(rewardedForwarder);
                        rewardedAds.add(rewardedAd);
                    } else if (TextUtils.equals(pid, StringDecoder.decode(new byte[]{}, ""))){
                        AltRewardedAd rewardedAd = new AltRewardedAd(AppHelper.getContext(), pid);
                        rewardedAd.setPriority(priority);
                        rewardedAd.setLoopCount(limit);
                        rewardedAd.setListener(rewardedForwarder);
                        rewardedAds.add(rewardedAd);
                    } else {
                        MediaRewardedAd rewardedAd = new MediaRewardedAd(AppHelper.getContext(), pid);
                        rewardedAd.setPriority(priority);
                        rewardedAd.setLoopCount(limit);
                        rewardedAd.setListener(rewardedForwarder);
                        rewardedAds.add(rewardedAd);
                    }
                }
            } else {
                rewardedAds.clear();
                RewardedAd rewardedAd = new MediaRewardedAd(AppHelper.getContext(), StringDecoder.decode(new byte[]{}, ""));
                rewardedAd.setListener(rewardedForwarder);
                rewardedAds.add(rewardedAd);
            }
        } catch (Exception e) {
            rewardedAds.clear();
            RewardedAd rewardedAd = new MediaRewardedAd(AppHelper.getContext(), StringDecoder.decode(new byte[]{}, ""));
            rewardedAd.setListener(rewardedForwarder);
            rewardedAds.add(rewardedAd);
        }
        // The preload covers whichever list resulted, including the default-only fallback.
        if (shouldPreload()) {
            if (rewardedAds != null && rewardedAds.size() > 0) {
                for (int i = 0; i < rewardedAds.size(); i++) {
                    rewardedAds.get(i).preload();
                }
            }
        }
    }

    /**
     * JSON form of setRewardedConfigMaps, with identical parsing, class selection, fallbacks and
     * new-day preload.
     */
    public void loadRewardedConfig(JSONArray rewardedConfigs) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            if (rewardedConfigs != null && rewardedConfigs.length() > 0) {
                rewardedAds.clear();
                for (int i = 0; i < rewardedConfigs.length(); i++) {
                    // optJSONObject returns null for an element that is not an object. The opt
                    // call below then throws into the inner catch, so the entry becomes a unit
                    // with the default pid and -1 values.
                    JSONObject jConfig = rewardedConfigs.optJSONObject(i);
                    String pid = StringDecoder.decode(new byte[]{}, "");
                    // Missing or unparsable values stay -1
                    int priority = -1;
                    int limit = -1;
                    try {
                        pid = (String)jConfig.opt(StringDecoder.decode(new byte[]{}, ""));
                        Object priorityValue = jConfig.opt(StringDecoder.decode(new byte[]{}, ""));
                        if (priorityValue != null) {
                            String priorityText = priorityValue.toString();
                            try {
                                priority = (int)Double.parseDouble(priorityText);
                            } catch (Exception ignored) {
                            }
                        }
                        Object limitValue = jConfig.opt(StringDecoder.decode(new byte[]{}, ""));
                        if (limitValue != null) {
                            String limitText = limitValue.toString();
                            try {
                                limit = (int)Double.parseDouble(limitText);
                            } catch (Exception ignored) {
                            }
                        }
                        Log.v(TAG, new StringBuilder().append(StringDecoder.decode(new byte[]{}, ""))
                                .append(pid)
                                .append(StringDecoder.decode(new byte[]{}, ""))
                                .append(priority)
                                .append(StringDecoder.decode(new byte[]{}, ""))
                                .append(limit).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.equals(pid, StringDecoder.decode(new byte[]{}, ""))) {
                        MediaRewardedAd rewardedAd = new MediaRewardedAd(AppHelper.getContext(), pid);
                        rewardedAd.setPriority(priority);
                        rewardedAd.setLoopCount(limit);
                        rewardedAd.setListener(rewardedForwarder);
                        rewardedAds.add(rewardedAd);
                    } else if (TextUtils.equals(pid, StringDecoder.decode(new byte[]{}, ""))) {
                        AltRewardedAd rewardedAd = new AltRewardedAd(AppHelper.getContext(), pid);
                        rewardedAd.setPriority(priority);
                        rewardedAd.setLoopCount(limit);
                        rewardedAd.setListener(rewardedForwarder);
                        rewardedAds.add(rewardedAd);
                    } else {
                        MediaRewardedAd rewardedAd = new MediaRewardedAd(AppHelper.getContext(), pid);
                        rewardedAd.setPriority(priority);
                        rewardedAd.setLoopCount(limit);
                        rewardedAd.setListener(rewardedForwarder);
                        rewardedAds.add(rewardedAd);
                    }
                }
            } else {
                rewardedAds.clear();
                RewardedAd rewardedAd = new MediaRewardedAd(AppHelper.getContext(), StringDecoder.decode(new byte[]{}, ""));
                rewardedAd.setListener(rewardedForwarder);
                rewardedAds.add(rewardedAd);
            }
        } catch (Exception e) {
            rewardedAds.clear();
            RewardedAd rewardedAd = new MediaRewardedAd(AppHelper.getContext(), StringDecoder.decode(new byte[]{}, ""));
            rewardedAd.setListener(rewardedForwarder);
            rewardedAds.add(rewardedAd);
        }

        if (shouldPreload()) {
            if (rewardedAds != null && rewardedAds.size() > 0) {
                for (int i = 0; i < rewardedAds.size(); i++) {
                    rewardedAds.get(i).preload();
                }
            }
        }
    }

    /**
     * Shows one rewarded unit for the placement. With several units it takes the first unit, in
     * list order, whose isAvailable() is true; with one unit it uses isReady() instead. If nothing
     * was shown, showRewardedFallback tries any ready unit and then RewardedVideoManager. An empty
     * list goes straight to RewardedVideoManager.
     */
    public void showRewardedVideo(String placementId) {
        if (rewardedAds != null && rewardedAds.size() > 0) {
            // Set once the last ad was reached or an ad without a limit was not available; triggers a reload of all ads
            boolean show = false, exhausted = false;
            int size = rewardedAds.size();
            RewardedAd rewardedAd;
            // Example with three units: unit0 is unavailable and limited, so it sets nothing.
            // unit1 is unavailable and unlimited, so it sets exhausted. unit2 is available and is
            // shown, and the call ends by reloading all three.
            if (size != 1) {
                for (int i = 0; i < size; i++) {
                    rewardedAd = rewardedAds.get(i);
                    if (rewardedAd.isAvailable()) {
                        // Showing the last unit counts as exhaustion only if that unit reports
                        // isExhausted(). An earlier available unit is shown without touching the
                        // flag.
                        if (rewardedAd.isExhausted() && i == size - 1) {
                            exhausted = true;
                        }
                        rewardedAd.showAd(placementId);
                        show = true;
                        break;
                    } else if (!rewardedAd.isLimited() || i == size - 1) {
                        exhausted = true;
                    }
                }
            } else {
                // A single unit is always treated as exhausted, so every show request reloads it.
                exhausted = true;
                rewardedAd = rewardedAds.get(0);
                if (rewardedAd.isReady()) {
                    rewardedAd.showAd(placementId);
                    show = true;
                }
            }
            if (!show) showRewardedFallback(placementId);

            // The flag reflects only the latest show request. The reload below follows the show
            // attempt, and preloadRewardedAds repeats it when the shown unit closes.
            rewardedNeedsPreload = false;
            if (exhausted) {
                rewardedNeedsPreload = true;
                for (int i = 0; i < rewardedAds.size(); i++) {
                    rewardedAds.get(i).load();
                }
            }
        } else {
            RewardedVideoManager.getInstance().showRewardedVideo(placementId);
        }
    }

    /**
     * Reloads every rewarded unit, but only if the last showRewardedVideo found the list
     * exhausted.
     */
    public void preloadRewardedAds() {
        if (rewardedNeedsPreload && rewardedAds != null && rewardedAds.size() > 0) {
            for (int i = 0; i < rewardedAds.size(); i++) {
                rewardedAds.get(i).load();
            }
        }
    }

    /**
     * A second pass that ignores availability and limits. It shows the first unit in list order
     * whose isReady() is true, or else hands the placement to RewardedVideoManager.
     */
    private void showRewardedFallback(String placementId) {
        if (rewardedAds != null && rewardedAds.size() > 0) {
            boolean show = false;
            for (int i=0; i<rewardedAds.size(); i++) {
                RewardedAd rewardedAd = rewardedAds.get(i);
                if (rewardedAd.isReady()) {
                    rewardedAd.showAd(placementId);
                    show = true;
                    break;
                }
            }
            if (!show) RewardedVideoManager.getInstance().showRewardedVideo(placementId);
        } else {
            RewardedVideoManager.getInstance().showRewardedVideo(placementId);
        }
    }

    /**
     * True when any unit reports isReady(). The loop never stops early, so isReady() is queried on
     * every unit. The placement id matters only on the RewardedVideoManager path taken for an
     * empty list.
     */
    public boolean hasRewardedVideo(String placementId) {
        boolean result = false;
        if (rewardedAds != null && rewardedAds.size() > 0) {
            for (int i = 0; i < rewardedAds.size(); i++) {
                if (rewardedAds.get(i).isReady() || result) {
                    result = true;
                }
            }
        } else {
            result = RewardedVideoManager.getInstance().hasRewardedVideo(placementId);
        }
        return result;
    }

    /**
     * Builds the interstitial list from JSON with the same parsing, defaults and new-day preload
     * as loadRewardedConfig, using the media and alt interstitial classes.
     */
    public void loadInterstitialConfig(JSONArray interstitialConfigs) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            if (interstitialConfigs != null && interstitialConfigs.length() > 0) {
                interstitialAds.clear();
                for (int i = 0; i < interstitialConfigs.length(); i++) {
                    JSONObject jConfig = interstitialConfigs.optJSONObject(i);
                    String pid = StringDecoder.decode(new byte[]{}, "");
                    // Missing or unparsable values stay -1
                    int priority = -1;
                    int limit = -1;
                    try {
                        pid = (String)jConfig.opt(StringDecoder.decode(new byte[]{}, ""));
                        Object priorityValue = jConfig.opt(StringDecoder.decode(new byte[]{}, ""));
                        if (priorityValue != null) {
                            String priorityText = priorityValue.toString();
                            try {
                                priority = (int)Double.parseDouble(priorityText);
                            } catch (Exception ignored) {
                            }
                        }
                        Object limitValue = jConfig.opt(StringDecoder.decode(new byte[]{}, ""));
                        if (limitValue != null) {
                            String limitText = limitValue.toString();
                            try {
                                limit = (int)Double.parseDouble(limitText);
                            } catch (Exception ignored) {
                            }
                        }
                        Log.v(TAG, new StringBuilder().append(StringDecoder.decode(new byte[]{}, "")).append(pid).append(StringDecoder.decode(new byte[]{}, "")).append(priority).append(StringDecoder.decode(new byte[]{}, "")).append(limit).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Ids other than the alternative one fall through to MediaInterstitialAd, so
                    // exactly one decoded id yields an AltInterstitialAd.
                    if (TextUtils.equals(pid, StringDecoder.decode(new byte[]{}, ""))) {
                        MediaInterstitialAd interstitialAd = new MediaInterstitialAd(AppHelper.getContext(), pid);
                        interstitialAd.setPriority(priority);
                        interstitialAd.setLoopCount(limit);
                        interstitialAd.setListener(interstitialForwarder);
                        interstitialAds.add(interstitialAd);
                    } else if (TextUtils.equals(pid, StringDecoder.decode(new byte[]{}, ""))){
                        AltInterstitialAd interstitialAd = new AltInterstitialAd(AppHelper.getContext(), pid);
                        interstitialAd.setPriority(priority);
                        interstitialAd.setLoopCount(limit);
                        interstitialAd.setListener(interstitialForwarder);
                        interstitialAds.add(interstitialAd);
                    } else {
                        MediaInterstitialAd interstitialAd = new MediaInterstitialAd(AppHelper.getContext(), pid);
                        interstitialAd.setPriority(priority);
                        interstitialAd.setLoopCount(limit);
                        interstitialAd.setListener(interstitialForwarder);
                        interstitialAds.add(interstitialAd);
                    }
                }
            } else {
                interstitialAds.clear();
                InterstitialAd interstitialAd = new MediaInterstitialAd(AppHelper.getContext(), StringDecoder.decode(new byte[]{}, ""));
                interstitialAd.setListener(interstitialForwarder);
                interstitialAds.add(interstitialAd);
            }
        } catch (Exception e) {
            interstitialAds.clear();
            InterstitialAd interstitialAd = new MediaInterstitialAd(AppHelper.getContext(), StringDecoder.decode(new byte[]{}, ""));
            interstitialAd.setListener(interstitialForwarder);
            interstitialAds.add(interstitialAd);
        }
        if (shouldPreload()) {
            if (interstitialAds != null && interstitialAds.size() > 0) {
                for (int i = 0; i < interstitialAds.size(); i++) {
                    interstitialAds.get(i).preload();
                }
            }
        }
    }

    /**
     * Interstitial mirror of showRewardedVideo. It uses the same first-available selection, the
     * same readiness check for a single unit and the same reload-all on exhaustion, with a
     * fallback chain ending at InterstitialAdManager.
     */
    public void showInterstitialAd(String placementId) {
        if (interstitialAds != null && interstitialAds.size() > 0) {
            // Set once the last ad was reached or an ad without a limit was not available; triggers a reload of all ads
            boolean show = false, exhausted = false;
            int size = interstitialAds.size();
            InterstitialAd interstitialAd;
            if (size != 1) {
                for (int i = 0; i < size; i++) {
                    interstitialAd = interstitialAds.get(i);
                    if (interstitialAd.isAvailable()) {
                        if (interstitialAd.isExhausted() && i == size - 1) {
                            exhausted = true;
                        }
                        interstitialAd.showAd(placementId);
                        show = true;
                        break;
                    } else if (!interstitialAd.isLimited() || i == size - 1) {
                        exhausted = true;
                    }
                }
            } else {
                exhausted = true;
                interstitialAd = interstitialAds.get(0);
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd(placementId);
                    show = true;
                }
            }

            if (!show) showInterstitialFallback(placementId);

            // Reset on each request. preloadInterstitialAds reloads only while this is true, and
            // it runs when an interstitial fails rather than when one closes.
            interstitialNeedsPreload = false;
            if (exhausted) {
                interstitialNeedsPreload = true;
                for (int i = 0; i < interstitialAds.size(); i++) {
                    interstitialAds.get(i).load();
                }
            }
        } else {
            InterstitialAdManager.getInstance().showInterstitialAd(placementId);
        }
    }

    /**
     * Called from InterstitialForwarder on a failed interstitial. It does nothing unless the last
     * showInterstitialAd found the list exhausted.
     */
    public void preloadInterstitialAds() {
        if (interstitialNeedsPreload && interstitialAds != null && interstitialAds.size() > 0) {
            for (int i = 0; i < interstitialAds.size(); i++) {
                interstitialAds.get(i).load();
            }
        }
    }

    /**
     * Shows the first ready interstitial regardless of availability or limits, or else delegates
     * to InterstitialAdManager.
     */
    private void showInterstitialFallback(String placementId) {
        if (interstitialAds != null && interstitialAds.size() > 0) {
            boolean show = false;

            for (int i=0; i<interstitialAds.size(); i++) {
                InterstitialAd interstitialAd = interstitialAds.get(i);
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd(placementId);
                    show = true;
                    break;
                }
            }
            if (!show) InterstitialAdManager.getInstance().showInterstitialAd(placementId);
        } else {
            InterstitialAdManager.getInstance().showInterstitialAd(placementId);
        }
    }

    /**
     * True if any interstitial unit is ready, checking every unit. With an empty list, the answer
     * comes from InterstitialAdManager for that placement.
     */
    public boolean hasInterstitialAd(String placementId) {
        boolean result = false;
        if (interstitialAds != null && interstitialAds.size() > 0) {
            for (int i = 0; i < interstitialAds.size(); i++) {
                if (interstitialAds.get(i).isReady() || result) {
                    result = true;
                }
            }
        } else {
            result = InterstitialAdManager.getInstance().hasInterstitialAd(placementId);
        }
        return result;
    }
}
