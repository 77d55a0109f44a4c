/*
 * Robolectric tests that drive the ad stack through AppsFlyerLib's game-facing calls and check
 * what reaches the game's two listeners, the banner container, analytics, stored prefs and the
 * main looper's schedule. Each test builds a fresh AdTestSupport, which resets the singletons;
 * ads.start then attaches the listeners and the container. Work queued on the main looper runs
 * only when idle drains it, so an assertion made before idle sees the state from before the queued
 * loads and callbacks.
 */
package ads;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appsflyer.independent.AppsFlyerLib;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics2.MediationInitializer;
import app.track.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private AdTestSupport ads;
    /**
     * The same singleton that AdTestSupport.start wires to the listeners and container.
     */
    private final AppsFlyerLib lib = AppsFlyerLib.getInstance();

    @Before
    public void setUp() throws Exception {
        ads = new AdTestSupport();
    }

    /**
     * Runs every task already due on the paused main looper; tasks with a delay stay queued
     * because the clock does not move.
     */
    private void idle() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void rewardedVideoFallsBackToTheInterstitialUnitWhichRewardsOnClose() {
        ads.start();
        // Before the first idle nothing has loaded, so no video is offered and the first show call
        // produces no callbacks at all.
        assertFalse(lib.hasRewardedVideo("level"));
        lib.showRewardedVideo("level");
        idle();
        assertTrue(ads.video.log.isEmpty());
        // After idle a video is offered through the interstitial unit; showing it logs reward and
        // close on the video listener while the interstitial listener sees show and close.
        assertTrue(lib.hasRewardedVideo("level"));
        lib.showRewardedVideo("level");
        idle();
        assertEquals(asList("rewarded level", "closed level"), ads.video.log);
        assertEquals(asList("show level", "closed level"), ads.interstitial.log);
    }

    @Test
    public void maxInterstitialInPlaceOfARewardedVideoRewardsOnClose() throws Exception {
        // Clears the ads3.AdManager singleton before the unit id is set and start runs.
        AdTestSupport.set(ads3.AdManager.class, "instance", null);
        InterstitialAdManager.getInstance().setAdUnitId("max-interstitial");
        ads.start();
        idle();
        lib.showRewardedVideo("lvl2");
        idle();
        assertEquals(asList("rewarded lvl2", "closed lvl2"), ads.video.log);
        // containsAll rather than equals, since the interstitial log may hold entries besides
        // these two.
        assertTrue(ads.interstitial.log.containsAll(asList("show lvl2", "closed lvl2")));
    }

    @Test
    public void interstitialShownForItselfGivesNoReward() {
        ads.start();
        lib.showInterstitialAd("menu");
        idle();
        // The first call found nothing loaded and logged nothing; after idle the second logs show
        // and close, with no reward on the video listener.
        assertTrue(lib.hasInterstitialAd("menu"));
        lib.showInterstitialAd("menu");
        idle();
        assertEquals(asList("show menu", "closed menu"), ads.interstitial.log);
        assertTrue(ads.video.log.isEmpty());
    }

    @Test
    public void maxRewardedFallbackRewardsTheGameAndCountsTheDay() throws Exception {
        AdTestSupport.set(ads3.AdManager.class, "instance", null);
        RewardedVideoManager.getInstance().setAdUnitId("max-rewarded");
        ads.start();
        idle();
        assertTrue(lib.hasRewardedVideo("shop"));
        lib.showRewardedVideo("shop");
        idle();
        // The first entry comes from the load at start, with an empty placement; after closing, a
        // reload logs under the placement just shown.
        assertEquals(asList("loaded ", "show shop", "rewarded shop", "closed shop", "loaded shop"), ads.video.log);
        // The day's count and its start share one hidden key (""): the count reads 1 from then on.
        assertEquals(1, PrefStore.getInt(RuntimeEnvironment.getApplication(), "", 0));
    }

    @Test
    public void touchAndShowShowsTheReadyRewardedVideo() throws Exception {
        AdTestSupport.set(ads3.AdManager.class, "instance", null);
        RewardedVideoManager.getInstance().setAdUnitId("max-rewarded");
        ads.start();
        // Returns false while nothing is loaded; once idle has run the load, the same call shows
        // the ad and returns true.
        assertFalse(lib.touchAndShowRewardedAd("chest"));
        idle();
        assertTrue(lib.touchAndShowRewardedAd("chest"));
        idle();
        assertTrue(ads.video.log.contains("rewarded chest"));
    }

    @Test
    public void buttonExposureReachesAnalytics() throws Exception {
        // The finally puts the real delegate back even if the call throws, so later tests don't
        // keep the recorder.
        List<JSONObject> events = AdTestSupport.recordAnalytics();
        try {
            lib.logRewardedAdBtnExposure("bonus-button");
        } finally {
            AdTestSupport.restoreAnalytics();
        }
        // Exactly one event is recorded, and its JSON text carries the button name.
        assertEquals(1, events.size());
        assertTrue(events.get(0).toString().contains("bonus-button"));
    }

    @Test
    public void bannerShowsAtTheContainersBottomAndHides() {
        BannerAdManager.getInstance().setAdUnitId("max-banner");
        ads.start();
        idle();
        // The banner is added at once, without idle, as the container's first child anchored to
        // the bottom.
        lib.showBannerAd(0);
        View banner = ads.container.getChildAt(0);
        assertTrue(banner instanceof MaxAdView);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // Hiding detaches the view; after idle the next show adds a different MaxAdView instance,
        // so a hidden banner is not reused.
        lib.hideBannerAd();
        assertNull(banner.getParent());
        idle();
        lib.showBannerAd(0);
        assertNotSame(banner, ads.container.getChildAt(0));
    }

    @Test
    public void bannerStaysHiddenAfterAFailedLoad() {
        BannerAdManager.getInstance().setAdUnitId("max-banner");
        // Makes the load at start fail, so showBannerAd later adds no view.
        MaxAdView.failNextLoad();
        ads.start();
        idle();
        lib.showBannerAd(0);
        assertEquals(0, ads.container.getChildCount());
    }

    @Test
    public void iconAdsGoToTheMiscSdk() {
        ads.start();
        // The container already fills the activity's content view, so a shown icon is its second
        // child and hiding removes it again.
        FrameLayout content = ads.activity.findViewById(android.R.id.content);
        lib.okSpinLoadIconAd("spin");
        assertFalse(lib.okSpinIsIconReady("spin"));
        idle();
        assertTrue(lib.okSpinIsIconReady("spin"));
        lib.okSpinShowIconAd("spin", 10, 20, 64, 64);
        assertEquals(2, content.getChildCount());
        lib.okSpinHideIconAd("spin");
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void consentSwitchSwapsTheUnitIdsAndLoadsThem() throws Exception {
        // The unit ids sit under hidden keys (""), which the SDK config never keeps: the test sets them.
        AdTestSupport.set(MediationInitializer.class, "settingsMap", Collections.singletonMap("", "consent-unit"));
        RewardedVideoManager rewarded = RewardedVideoManager.getInstance();
        rewarded.setAdUnitId("max-rewarded");
        ads.start();
        idle();
        Object before = rewarded.rewardedAd;
        // changeState(false) flips consent; after idle the rewarded ad object has been replaced
        // and both formats report an ad ready.
        NetOptCtrl.getInstance().changeState(false);
        idle();
        assertNotSame(before, rewarded.rewardedAd);
        assertTrue(rewarded.hasRewardedVideo("x"));
        assertTrue(InterstitialAdManager.getInstance().hasInterstitialAd("x"));
    }

    @Test
    public void loadRetryBacksOffBy2PowNCappedAt512AndResetsOnSuccess() {
        RewardedVideoManager rewarded = RewardedVideoManager.getInstance();
        rewarded.setAdUnitId("max-rewarded");
        // Makes the first load fail so that a retry is scheduled; each loop turn reads that
        // retry's delay.
        MaxRewardedAd.failNextLoad();
        ads.start();
        idle();
        List<Long> delays = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // Delay in milliseconds of the next queued task from now; idleFor then lets exactly
            // that time pass so the retry runs.
            long delay = shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
            delays.add(delay);
            // Ten more failures: delays go 1, 2, 4 up to 512 after the tenth failure, then 2^10 is
            // capped at 512; the eleventh retry succeeds.
            if (i < 10) MaxRewardedAd.failNextLoad();
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(delay));
        }
        assertEquals(asList(1L, 2L, 4L, 8L, 16L, 32L, 64L, 128L, 256L, 512L, 512L), delays);
        assertTrue(rewarded.hasRewardedVideo("x"));
        // A failure after that success is retried after 1 ms again, showing the count went back to
        // zero.
        MaxRewardedAd.failNextLoad();
        rewarded.rewardedAd.loadAd();
        idle();
        assertEquals(1L, shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
    }

    @Test
    public void rewardedShownOver45sAgoAndNeverHiddenIsReloaded() {
        RewardedVideoManager rewarded = RewardedVideoManager.getInstance();
        rewarded.setAdUnitId("max-rewarded");
        // The load at start fails and its 1 ms retry never comes due, since idle does not advance
        // the clock; only the stale-display path can bring an ad in.
        MaxRewardedAd.failNextLoad();
        ads.start();
        idle();
        // 44 s ago is within 45 s: the call reports no video and queues nothing, so idle changes
        // nothing.
        rewarded.displayTime = System.currentTimeMillis() - 44_000;
        assertFalse(rewarded.hasRewardedVideo("x"));
        idle();
        assertFalse(rewarded.hasRewardedVideo("x"));
        // Past 45 s the call clears displayTime and queues a fresh load, which the next idle
        // completes.
        rewarded.displayTime = System.currentTimeMillis() - 46_000;
        assertFalse(rewarded.hasRewardedVideo("x"));
        assertEquals(0, rewarded.displayTime);
        idle();
        assertTrue(rewarded.hasRewardedVideo("x"));
    }
}
