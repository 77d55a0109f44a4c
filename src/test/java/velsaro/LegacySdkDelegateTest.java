/*
 * Runs the MAX mediation adapter, which passes AppLovin adapter calls on to the AdSdk loader.
 * Events records each callback in order, as a label or an error code. Loads finish on the main
 * looper, so tests idle it before showing, and a show reports displayed, rewarded and hidden
 * before it returns. Missing ids, activities or parameters, load failures, shows with no stored ad
 * and shows after onDestroy all come back through the listener's failure callbacks.
 */
package velsaro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.rad.AdError;
import com.rad.AdSdk;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LegacySdkDelegateTest {

    /**
     * JUnit makes a new test object for each test, so every test has its own adapter and event
     * list. AdSdk.INSTANCE and the AppLovin SDK instance are shared across tests.
     */
    private final LegacySdkDelegate adapter = new LegacySdkDelegate(AppLovinSdk.getInstance(RuntimeEnvironment.getApplication()));
    private final Events events = new Events();
    /**
     * Every load and show uses these parameters: placement "p1" and a custom bid_floor of "1.5".
     */
    private final MaxAdapterResponseParameters params = new MaxAdapterResponseParameters() {
        public Bundle getCustomParameters() {
            Bundle custom = new Bundle();
            custom.putString("bid_floor", "1.5");
            return custom;
        }

        public String getThirdPartyAdPlacementId() {
            return "p1";
        }
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initializeReportsSuccessWithAppIdAndFailureWithout() {
        Bundle server = new Bundle();
        server.putString("app_id", "app");
        adapter.initialize(() -> server, null, events);
        adapter.initialize(Bundle::new, null, events);
        idle();
        // The first call's success is recorded after the second call's failure, so the success is
        // reported only once the looper runs. Its message is empty rather than null, since null
        // would print as "null".
        assertEquals(List.of("INITIALIZED_FAILURE appId is null", "INITIALIZED_SUCCESS "), events.got);
    }

    @Test
    public void bannerLoadsAndRendersFillingItsContainer() {
        // The activity is created but not started; what matters is that it is non-null, as the
        // INVALID_CONFIGURATION case with a null activity shows.
        adapter.loadAdViewAd(params, null, Robolectric.buildActivity(Activity.class).get(), events);
        idle();
        assertEquals(List.of("viewLoaded", "viewDisplayed"), events.got);
        // The loaded view gets MATCH_PARENT width, so it fills its container.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, events.view.getLayoutParams().width);
    }

    @Test
    public void interstitialLoadsAndShows() {
        adapter.loadInterstitialAd(params, null, events);
        idle();
        adapter.showInterstitialAd(params, null, events);
        // There is no idle after the show, so displayed and hidden are reported before
        // showInterstitialAd returns.
        assertEquals(List.of("interLoaded", "interDisplayed", "interHidden"), events.got);
    }

    @Test
    public void rewardedLoadsShowsAndRewards() {
        adapter.loadRewardedAd(params, null, events);
        idle();
        adapter.showRewardedAd(params, null, events);
        assertEquals(List.of("rewLoaded", "rewDisplayed", "rewarded", "rewHidden"), events.got);
    }

    @Test
    public void errorsReachMax() {
        // failNextLoad on the shared loader arms only the next load, which turns this rewarded
        // load into a load failure.
        AdSdk.INSTANCE.getAdLoader().failNextLoad(new AdError("no fill"));
        adapter.loadRewardedAd(params, null, events);
        idle();
        adapter.showRewardedAd(params, null, events);
        adapter.showInterstitialAd(params, null, events);
        // A banner load with a null activity gives INVALID_CONFIGURATION, and one with null
        // parameters gives BAD_REQUEST. Both errors arrive without an idle and are recorded as
        // error codes by onAdViewAdLoadFailed.
        adapter.loadAdViewAd(params, null, null, events);
        adapter.loadAdViewAd(null, null, null, events);
        // Showing a rewarded ad whose load failed, and an interstitial that was never loaded, both
        // report AD_DISPLAY_FAILED.
        assertEquals(List.of("failed", MaxAdapterError.AD_DISPLAY_FAILED, MaxAdapterError.AD_DISPLAY_FAILED,
                MaxAdapterError.INVALID_CONFIGURATION, MaxAdapterError.BAD_REQUEST), events.got);
    }

    @Test
    public void destroyReleasesStoredAds() {
        adapter.loadInterstitialAd(params, null, events);
        adapter.loadRewardedAd(params, null, events);
        idle();
        adapter.onDestroy();
        adapter.showInterstitialAd(params, null, events);
        adapter.showRewardedAd(params, null, events);
        // After onDestroy each show records "failed". That comes either from a load failure or
        // from a display failure with an error other than AD_DISPLAY_FAILED, so it is told apart
        // from a show with nothing loaded.
        assertEquals(List.of("interLoaded", "rewLoaded", "failed", "failed"), events.got);
    }

    /**
     * Load failures are recorded as "failed". Display failures keep AD_DISPLAY_FAILED but turn any
     * other error into "failed", and banner load failures keep their error. Click and hide
     * callbacks with empty bodies are not tracked.
     */
    private static final class Events implements MaxAdapter.OnCompletionListener, MaxAdViewAdapterListener,
            MaxInterstitialAdapterListener, MaxRewardedAdapterListener {
        final List<Object> got = new ArrayList<>();
        View view;

        public void onCompletion(MaxAdapter.InitializationStatus status, String errorMessage) {
            got.add(status + " " + errorMessage);
        }

        public void onAdViewAdLoaded(View adView) {
            view = adView;
            got.add("viewLoaded");
        }

        public void onAdViewAdDisplayed() {
            got.add("viewDisplayed");
        }

        public void onInterstitialAdLoaded() {
            got.add("interLoaded");
        }

        public void onInterstitialAdDisplayed() {
            got.add("interDisplayed");
        }

        public void onInterstitialAdHidden() {
            got.add("interHidden");
        }

        public void onRewardedAdLoaded() {
            got.add("rewLoaded");
        }

        public void onRewardedAdDisplayed() {
            got.add("rewDisplayed");
        }

        public void onUserRewarded(MaxReward reward) {
            got.add("rewarded");
        }

        public void onRewardedAdHidden() {
            got.add("rewHidden");
        }

        public void onAdViewAdLoadFailed(MaxAdapterError error) {
            got.add(error);
        }

        public void onInterstitialAdLoadFailed(MaxAdapterError error) {
            got.add("failed");
        }

        public void onInterstitialAdDisplayFailed(MaxAdapterError error) {
            got.add(error.equals(MaxAdapterError.AD_DISPLAY_FAILED) ? error : "failed");
        }

        public void onRewardedAdLoadFailed(MaxAdapterError error) {
            got.add("failed");
        }

        public void onRewardedAdDisplayFailed(MaxAdapterError error) {
            got.add(error.equals(MaxAdapterError.AD_DISPLAY_FAILED) ? error : "failed");
        }

        public void onAdViewAdClicked() {
        }

        public void onAdViewAdHidden() {
        }

        public void onInterstitialAdClicked() {
        }

        public void onRewardedAdClicked() {
        }
    }
}
