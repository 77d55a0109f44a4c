// Stands in for the MediationMiscSdk icon-ad facade (AdFly, FlatAds, OkSpin icons and the OkSpin
// interactive page): a load fills on the main looper; a shown icon is a view added to the activity
// given to init(Activity) at the bounds asked for, and hiding removes it; the SDK config and the
// priority and icon configs are taken and not used.
package com.appsflyer.ad.mediation.misc;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MediationMiscSdk {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<String> loaded = new HashSet<>();
    private static final Map<String, View> icons = new HashMap<>();
    private static Activity activity;

    private MediationMiscSdk() {
    }

    public static void init(Application app, Map<String, String> map, boolean isNewDay) {
    }

    public static void init(Activity act) {
        activity = act;
    }

    public static void adFlyShowIconAd(String id, int x, int y, int width, int height, boolean fullScreen) {
        if (fullScreen) {
            showIcon(id, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            showIcon(id, x, y, width, height);
        }
    }

    public static void adFlyHideIconAd(String id) {
        hideIcon(id);
    }

    public static void flatAdsShowIconAd(String id, int x, int y, int width, int height) {
        showIcon(id, x, y, width, height);
    }

    public static void flatAdsHideIconAd(String id) {
        hideIcon(id);
    }

    public static void okSpinLoadIconAd(String id) {
        handler.post(() -> loaded.add(id));
    }

    public static boolean okSpinIsIconReady(String id) {
        return loaded.contains(id);
    }

    // The interactive page opens from a loaded icon.
    public static boolean okSpinIsInteractiveReady(String id) {
        return loaded.contains(id);
    }

    public static void okSpinShowIconAd(String id, int x, int y, int width, int height) {
        if (loaded.contains(id)) showIcon(id, x, y, width, height);
    }

    public static void okSpinHideIconAd(String id) {
        hideIcon(id);
    }

    public static void okSpinOpenInteractive(String id) {
        if (loaded.contains(id)) showIcon(id + "/interactive", 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static void setAdsInterstitialPriority(JSONArray priority) {
    }

    public static void setSdkPriority(JSONArray priority) {
    }

    public static void setIconAdConfig(JSONArray config) {
    }

    private static void showIcon(String id, int x, int y, int width, int height) {
        if (activity == null || icons.containsKey(id)) return;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = y;
        View icon = new View(activity);
        activity.addContentView(icon, params);
        icons.put(id, icon);
    }

    private static void hideIcon(String id) {
        View icon = icons.remove(id);
        if (icon != null && icon.getParent() != null) ((ViewGroup) icon.getParent()).removeView(icon);
    }
}
