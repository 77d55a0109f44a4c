/*
 * Keeps one IconManager per ad id, fills them from a JSON config in parseConfig, and routes show,
 * hide and dialog requests to them by that id. parseConfig walks an array of ad objects inside a
 * nested object, creates or reuses each IconManager and its AdItem, copies every field, and
 * attaches a FrequencyCap that is reset on a new day and given the ad's count and interval limits.
 * show reaches IconManager.showIcon only when that cap allows it, so parseConfig must run first or
 * nothing appears. Shown, clicked and reward events are logged through Analytics and passed to the
 * registered IconAdListener as a JSON string from buildJson.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.AppHelper;
import analytics.Analytics;
import app.bridge.IconAdListener;
import codec.StringDecoder;

/**
 * 广告管理
 */
public class AdManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AdManager instance = new AdManager();
    private IconAdListener listener;
    /**
     * Maps ad id to its IconManager; entries are only added by parseConfig and never removed, so
     * an id dropped from a later config keeps its old manager.
     */
    private Map<String, IconManager> map = new HashMap<>();

    private AdManager() {

    }

    private void recordAd(String eventName, String adType, String adFormat, String adSource, String adUnitId, double revenue, String country, String adPlatformId, String mediationAdUnitId, String creativeId) {
        Analytics.logAd(eventName, adType,adFormat, adSource, adUnitId, revenue, country, adPlatformId, mediationAdUnitId, creativeId);
    }
    /**
     * Returns null for an unknown key, which every public caller treats as "do nothing".
     */
    private IconManager getIconManager(final String key) {
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return null;
    }

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * The position and size arrive as x, y, width, height but are handed to showIcon as width,
     * height, x, y. Nothing happens when the key is unknown, when parseConfig has not yet created
     * a cap, or when the cap reports a limit.
     */
    public void show(Activity activity, String key, int x, int y, int width, int height) {
        IconManager iconManager = this.getIconManager(key);
        if (iconManager != null) {
            if (iconManager.frequencyCap != null && iconManager.frequencyCap.canShow()) {
                iconManager.showIcon(activity, width, height, x, y);
            }
        }
    }

    public void setListener(IconAdListener listener) {
        this.listener = listener;
    }

    /**
     * The event is silently dropped unless a listener is set and the manager has an ad.
     */
    public void notifyRewardClick(IconManager manager) {
        if (this.listener != null && manager != null) {
            if (manager.ad != null) {
                this.listener.onRewardClicked(buildJson(manager.ad, StringDecoder.decode(new byte[]{}, "")));
            }
        }
    }

    /**
     * Same guards as notifyRewardClick; only the target value passed to buildJson differs.
     */
    public void notifyReward(IconManager manager) {
        if (this.listener != null && manager != null) {
            if (manager.ad != null) {
                this.listener.onRewarded(buildJson(manager.ad, StringDecoder.decode(new byte[]{}, "")));
            }
        }
    }

    /**
     * The whole loop sits in one try, so a JSONException stops processing at that point while
     * entries handled before it keep their updated values.
     */
    public void parseConfig(String info) {
        if (AppHelper.isDebug(AppHelper.getContext())) {
            Log.v(StringDecoder.decode(new byte[]{}, ""), info);
        }

        try {
            JSONObject json = new JSONObject(info);
            json = json.optJSONObject(StringDecoder.decode(new byte[]{}, ""));
            if (json == null) {
                return;
            }

            JSONArray adArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, ""));
            if (adArray == null) {
                return;
            }

            // Entries that are not objects or have an empty id are skipped without touching the
            // map.
            for (int i = 0; i < adArray.length(); i++) {
                json = adArray.optJSONObject(i);
                if (json == null) {
                    continue;
                }

                String id = json.optString(StringDecoder.decode(new byte[]{}, ""));
                if (TextUtils.isEmpty(id)) {
                    continue;
                }

                // An existing manager is reused so its FrequencyCap, with its loaded count and
                // last impression time, survives a config refresh.
                IconManager manager = this.getIconManager(id);
                if (manager == null) {
                    manager = new IconManager();
                    map.put(id, manager);
                }

                String title = json.optString(StringDecoder.decode(new byte[]{}, ""), "");
                String iconUrl = json.optString(StringDecoder.decode(new byte[]{}, ""), "");
                String type = json.optString(StringDecoder.decode(new byte[]{}, ""));
                String linkType = json.optString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                String url = json.optString(StringDecoder.decode(new byte[]{}, ""), "");
                // 对特定链接类型，把URL中的占位符替换为保存的值
                if (TextUtils.equals(linkType, StringDecoder.decode(new byte[]{}, "")) && !TextUtils.isEmpty(url)) {
                    // replace swaps every occurrence of the placeholder, not just the first.
                    url = url.replace(StringDecoder.decode(new byte[]{}, ""), Analytics.getStoredValue());
                }
                //扩展数据
                String extra = json.optString(StringDecoder.decode(new byte[]{}, ""), "");
                // A missing key gives -1, and FrequencyCap treats any value of 0 or below as no
                // limit; for example, no interval key gives -1, so the time check is off.
                long countdownSeconds = json.optLong(StringDecoder.decode(new byte[]{}, ""), -1);
                long showInterval = json.optLong(StringDecoder.decode(new byte[]{}, ""), -1);
                int showTotal = json.optInt(StringDecoder.decode(new byte[]{}, ""), -1);
                // The AdItem is reused and overwritten field by field, so anything already holding
                // manager.ad sees the new values.
                if (manager.ad == null) {
                    manager.ad = new AdItem();
                }
                manager.ad.id = id;
                manager.ad.title = title;
                manager.ad.iconUrl = iconUrl;
                manager.ad.type = type;
                manager.ad.linkType = linkType;
                manager.ad.url = url;
                manager.ad.extra = extra;
                manager.ad.countdownSeconds = countdownSeconds;
                manager.ad.intervalSeconds = showInterval;
                manager.ad.maxCount = showTotal;

                if (manager.frequencyCap == null) {
                    // Created once per id; its constructor loads the saved impression count for
                    // that id.
                    manager.frequencyCap = new FrequencyCap(AppHelper.getContext(), id);
                }
                //新的一天重置
                if (AppHelper.isNewDay()) {
                    manager.frequencyCap.reset();
                }

                manager.frequencyCap.setMaxCount(manager.ad.maxCount);
                // Limits are reapplied on every parse; the interval is narrowed from long to int,
                // so a value above Integer.MAX_VALUE wraps.
                manager.frequencyCap.setIntervalSeconds((int) manager.ad.intervalSeconds);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void hideInteractive(String key) {
        IconManager iconManager = this.getIconManager(key);
        if (iconManager != null) {
            iconManager.hideDialog();
        }
    }

    public void hideIcon(String key) {
        IconManager iconManager = this.getIconManager(key);
        if (iconManager != null) {
            iconManager.removeIcon();
        }
    }

    public void openInteractive(String key) {
        IconManager iconManager = this.getIconManager(key);
        if (iconManager != null) {
            iconManager.showDialog();
        }
    }

    /**
     * Logged with revenue 0 and empty country and platform; the ad id fills both the format and
     * the creative id arguments.
     */
    public void onIconShown(IconManager iconManager) {
        if (iconManager != null && iconManager.ad != null) {
            // 日志
            recordAd(StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""),
                    iconManager.ad.id, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0, "", "", StringDecoder.decode(new byte[]{}, ""), iconManager.ad.id);

            // 监听事件
            if (this.listener != null) {
                this.listener.onIconShown(this.buildJson(iconManager.ad, StringDecoder.decode(new byte[]{}, "")));
            }
        }
    }

    /**
     * Mirrors onIconShown with different event values, so both methods must keep the same recordAd
     * argument order.
     */
    public void onIconClick(IconManager manager) {
        if (manager != null && manager.ad != null) {
            recordAd(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), manager.ad.id, StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), 0, "", "", StringDecoder.decode(new byte[]{}, ""), manager.ad.id);

            if (this.listener != null) {
                this.listener.onIconClicked(this.buildJson(manager.ad, StringDecoder.decode(new byte[]{}, "")));
            }
        }
    }

    /**
     * Writes id, one fixed value, type and target under four keys; org.json putOpt skips a null
     * value, so a null id or type leaves its key out. A null ad or any exception returns the
     * decoded fallback string.
     */
    private String buildJson(AdItem ad, String target) {
        if (ad != null) {
            try {
                JSONObject json = new JSONObject();

                json.putOpt(StringDecoder.decode(new byte[]{}, ""), ad.id);
                json.putOpt(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                json.putOpt(StringDecoder.decode(new byte[]{}, ""), ad.type);
                json.putOpt(StringDecoder.decode(new byte[]{}, ""), target);
                return json.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return StringDecoder.decode(new byte[]{}, "");
    }
}
