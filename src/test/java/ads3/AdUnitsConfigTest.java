/*
 * Tests ads3.AdManager's config-driven rewarded and interstitial units: a config string passed to
 * AppsFlyerLib builds a list of Ad units, which the test reads by reflection. Show calls are then
 * made one by one, each drained on the main looper, to see which unit serves and when it is
 * exhausted. setUp marks a new day before start so that the configs are acted on.
 */
package ads3;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.appsflyer.independent.AppContextHolder;
import com.appsflyer.independent.AppsFlyerLib;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adapi.Ad;
import ads.AdTestSupport;

// Server configs for the ads3 units: arrays of {pid, priority, limit} whose keys are hidden (""), so
// each entry's one value is its pid, its priority and its limit at once.
@RunWith(RobolectricTestRunner.class)
public class AdUnitsConfigTest {

    private AdTestSupport ads;
    private final AppsFlyerLib lib = AppsFlyerLib.getInstance();

    @Before
    public void setUp() throws Exception {
        ads = new AdTestSupport();
        // Config-driven units load only on a new day (AppHelper.isNewDay).
        AdTestSupport.set(AppContextHolder.class, "newDay", true);
        ads.start();
    }

    @SuppressWarnings("unchecked")
    private List<Ad> units(String name) throws Exception {
        Field field = AdManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return (List<Ad>) field.get(AdManager.getInstance());
    }

    /**
     * Runs one show call and drains the main looper so its callbacks land before the next
     * assertion.
     */
    private void show(Runnable show) {
        show.run();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void rewardedUnitsServeUpToTheirLimitAndRewardTheGame() throws Exception {
        // Two units, the first with value 2 and the second with 0; the test expects the second
        // never to run out.
        lib.setAdsNewConfig("{\"\":[{\"\":\"2\"},{\"\":\"0\"}]}");
        shadowOf(getMainLooper()).idle();
        List<Ad> rewarded = units("rewardedAds");
        Ad limited = rewarded.get(0);
        Ad unlimited = rewarded.get(1);
        // The first unit is exhausted after two shows, so the last two of the four rewarded shows
        // must come from the second.
        show(() -> lib.showRewardedVideo("ad"));
        assertFalse(limited.isExhausted());
        show(() -> lib.showRewardedVideo("ad"));
        assertTrue(limited.isExhausted());
        show(() -> lib.showRewardedVideo("ad"));
        show(() -> lib.showRewardedVideo("ad"));
        assertFalse(unlimited.isExhausted());
        assertEquals(4, Collections.frequency(ads.video.log, "rewarded ad"));
        // A new one-unit config still leaves the list read earlier at two units.
        lib.setAdsNewConfig("{\"\":[{\"\":\"1\"}]}");
        assertEquals(2, rewarded.size());
    }

    @Test
    public void forwardersHandClicksOnToTheGame() throws Exception {
        // The forwarders are built directly around the AdManager and fed a unit; each game
        // listener logs the click with a null placement.
        new RewardedVideoForwarder(AdManager.getInstance()).onAdClicked((adapi.RewardedAd) units("rewardedAds").get(0));
        new InterstitialForwarder(AdManager.getInstance()).onInterstitialClicked((adapi.InterstitialAd) units("interstitialAds").get(0));
        assertEquals(Collections.singletonList("clicked null"), ads.video.log);
        assertEquals(Collections.singletonList("clicked null"), ads.interstitial.log);
    }

    @Test
    public void interstitialUnitsReloadAllOnceTheLastIsExhausted() throws Exception {
        // Two units, each with value 1.
        lib.setAdsInterstitialConfig("{\"\":[{\"\":\"1\"},{\"\":\"1\"}]}");
        shadowOf(getMainLooper()).idle();
        assertEquals(2, units("interstitialAds").size());
        // Each unit shows once; the 3rd call finds none left, shows nothing and reloads all; the 4th shows.
        for (int i = 0; i < 4; i++) show(() -> lib.showInterstitialAd("menu"));
        assertEquals(3, Collections.frequency(ads.interstitial.log, "show menu"));
    }
}
