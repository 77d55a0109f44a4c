/*
 * Drives the icon ad and its reward page through AppsFlyerLib. setUp resets the facade's once-flag
 * and PrefStore's saved preferences, and gives AdManager an empty map of IconManager per id. It
 * then inits the facade for the application and a new activity, installs a recording listener and
 * loads CONFIG, which creates the manager for id "1". recorder builds a dynamic proxy that appends
 * each called method's name to calls, so tests can assert which callbacks fired and in what order.
 * The page tests build H5PageView and its key and click listeners directly and set its fields by
 * hand.
 */
package com.appsflyer.ad.newbyear.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ads.AdEventListener;
import app.track.PrefStore;
import com.appsflyer.independent.AppsFlyerLib;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class IconAdTest {
    // Every key of the icon config is hidden (""), so each field reads the one value: id "1", title "1",
    // at most 1 show, 1 s apart.
    private static final String CONFIG = "{\"\":{\"\":[{\"\":1}]}}";
    private final AppsFlyerLib lib = AppsFlyerLib.getInstance();
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private ViewGroup content;

    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // Every interface method answers null, so the proxy suits only listeners whose methods
        // return void or an object type.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        });
    }

    // A fresh process (the facade's once-flag and PrefStore's kept preferences reset; a new day), the
    // game screen, then the config.
    @Before
    public void setUp() {
        ReflectionHelpers.setField(lib, "isInit", false);
        ReflectionHelpers.setStaticField(PrefStore.class, "prefs", null);
        lib.init(RuntimeEnvironment.getApplication());
        // AdManager is a singleton that keeps managers from earlier tests, so its map is swapped
        // for an empty one before the config is loaded.
        ReflectionHelpers.setField(AdManager.getInstance(), "map", new HashMap<>());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        lib.init(activity, new FrameLayout(activity));
        lib.setIconAdListener(recorder(AdEventListener.class));
        lib.setAdsNewbyearConfig(CONFIG);
    }

    @Test
    public void showStopsAtTheHiddenEllipsizeNameAndHideClearsUp() throws Exception {
        // The child count before showing, so the checks below measure exactly what show adds and
        // what hide removes.
        int views = content.getChildCount();

        // Icon:67 TextUtils.TruncateAt.valueOf("") throws once the container is in
        assertThrows(IllegalArgumentException.class, () -> lib.newbyearShowIconAd(activity, "1", 10, 20, 30, 40));
        // The container is added but left empty, and no listener callback fires before the throw.
        assertEquals(views + 1, content.getChildCount());
        assertEquals(0, ((ViewGroup) content.getChildAt(views)).getChildCount());
        assertTrue(calls.isEmpty());
        // the image load it started ("1" is no url) ends on the cache's own thread
        ((ExecutorService) ReflectionHelpers.getField(ImageCache.getInstance(), "executor")).submit(() -> { }).get(5, TimeUnit.SECONDS);

        lib.newbyearHideIconAd("1");
        // Hide removes the container that the failed show left behind.
        assertEquals(views, content.getChildCount());
    }

    @Test
    public void iconPastTheStopIsPlacedShownClickedAndCapped() {
        Map<String, IconManager> managers = ReflectionHelpers.getField(AdManager.getInstance(), "map");
        IconManager manager = managers.get("1");
        // With title and icon url set to "", show runs to the end instead of stopping where the
        // previous test's show threw.
        manager.ad.title = "";
        manager.ad.iconUrl = "";

        lib.newbyearShowIconAd(activity, "1", 10, 20, 30, 40);
        Icon icon = manager.icon;
        // Position comes from the 10 and 20 arguments, and width and height from 30 and 40.
        assertEquals(Arrays.asList(10f, 20f), Arrays.asList(icon.getX(), icon.getY()));
        assertEquals(Arrays.asList(30, 40), Arrays.asList(icon.getLayoutParams().width, icon.getLayoutParams().height));
        // the type compares with hidden names (""): no link, market or H5 branch; the click is still reported
        icon.performClick();
        assertEquals(Arrays.asList("onAdShow", "onAdClicked"), calls);

        lib.newbyearHideIconAd("1");
        // After one show and a hide, a second show makes no icon because the config caps showings
        // at one.
        lib.newbyearShowIconAd(activity, "1", 10, 20, 30, 40);
        assertNull(manager.icon);
    }

    // H5PageView:59 Color.parseColor("") throws, so the page is put together here from its parts.
    @Test
    public void rewardPagePaysWhenProgressEndsAndAReopenedPageWaitsAgain() {
        H5PageView page = new H5PageView(activity);
        AdItem ad = new AdItem();
        // A 1 second countdown, so the 2 second idle below is enough for it to finish.
        ad.countdownSeconds = 1;
        // ad is not reachable from here, so it is set by reflection.
        ReflectionHelpers.setField(page, "ad", ad);
        page.progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        page.progressBar.setMax(100);
        page.progressText = new TextView(activity);
        page.setH5Listener(recorder(H5PageView.H5PageListener.class));
        View rewardRow = new View(activity);
        rewardRow.setOnClickListener(new RewardClickListener(page));

        page.resetProgress();
        rewardRow.performClick();
        // A click before the countdown ends fires nothing.
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        rewardRow.performClick();
        // After the countdown, one click pays the reward first and then reports the click.
        assertEquals(Arrays.asList("onReward", "onRewardClick"), calls);

        page.resetProgress();
        rewardRow.performClick();
        // resetProgress starts the wait again, so an immediate click adds no new callback.
        assertEquals(2, calls.size());
    }

    @Test
    public void pageClosesOnBackAndNotOnOtherKeys() {
        H5PageView page = new H5PageView(activity);
        page.webView = new WebView(activity);
        page.setH5Listener(recorder(H5PageView.H5PageListener.class));
        BackKeyListener keys = new BackKeyListener(page);

        // A volume key is ignored; only KEYCODE_BACK reaches onClose.
        keys.onKey(page.webView, KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(calls.isEmpty());
        keys.onKey(page.webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Arrays.asList("onClose"), calls);
    }
}
