/*
 * Exercises the retrain_* entry points of UnityPlayerActivity, one feature group per test: video
 * and interstitial ads, icon ads, server configs, analytics, login, billing, device info,
 * utilities, links, review and encrypted strings. Before each test, reset clears the singletons
 * and statics earlier tests changed, Game.start builds a fresh game screen, and the log is emptied
 * so Game.unity returns only messages the test itself caused. Asynchronous work is driven with
 * Game.idle on the main looper. State without an accessor is read or set through
 * ReflectionHelpers.
 */
package com.zalletro.retrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads3.AdHub;
import ads5.SdkBridge;
import adunits.AdUnit;
import analytics.Analytics;
import app.ads.OfferwallManager;
import app.util.Prefs;

import com.adjust.sdk.Adjust;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.appsflyer.independent.AppContextHolder;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.model.ReviewErrorCode;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import keystore.EncryptionSchemes;
import keystore.KeystoreEncryptor;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import sun.misc.Unsafe;

// The retrain_* methods the game calls, one test a group. Hidden names are "", so a
// message to Unity reads ".(argument)".
@RunWith(RobolectricTestRunner.class)
public class RetrainMethodsTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    private UnityPlayerActivity game;

    @Before
    public void start() {
        // reset also runs before the first test, so every test starts from the same state that
        // @After leaves behind.
        reset();
        // Icons held statically by MediationMiscSdk are dropped so a load from another test
        // doesn't make an icon look ready.
        ReflectionHelpers.<Map<?, ?>>getStaticField(MediationMiscSdk.class, "icons").clear();
        game = Game.start();
        // Log lines from starting the screen are dropped before the test acts.
        ShadowLog.clear();
    }

    @After
    public void reset() {
        App.UID = "";
        App.INVITE_CODE = "";
        // Set back to false so each test's config calls are applied as if for the first time.
        for (String applied : new String[] {"sdkPriorityApplied", "interstitialPriorityApplied", "iconConfigApplied"}) {
            ReflectionHelpers.setField(AdHub.getInstance(), applied, false);
        }
        // Clearing the static instance drops the AdManager and its ad state from an earlier test.
        ReflectionHelpers.setStaticField(ads3.AdManager.class, "instance", null);
        config.SdkConfig.getInstance().clearConfig("");
        BillingClient.clear();
        Adjust.reset();
        FirebaseAuth.getInstance().changeCurrentUser(null);
        // Also undoes the encryptor that the encryption test installs by hand.
        ReflectionHelpers.setStaticField(KeystoreEncryptor.class, "instance", null);
        // Undoes the proxy property that the device-info test sets.
        System.clearProperty("http.proxyHost");
        // as on a first start, which is a new day (config-driven preloads happen only then)
        ReflectionHelpers.setStaticField(AppContextHolder.class, "newDay", true);
    }

    /**
     * Robolectric removes the intent it returns, so successive calls walk the started intents in
     * order and give null when none is left.
     */
    private Intent nextStarted() {
        return shadowOf(game).getNextStartedActivity();
    }

    // The MAX unit ids are read from the SDK config under a hidden key, so no ad is ready until a server
    // config (its keys hidden too) names a unit
    private void configured(Consumer<String> serverConfig, Predicate<String> ready, String placement) {
        // The placement is checked as not ready first, so readiness after the idle can only come
        // from the config.
        assertFalse(ready.test(placement));
        serverConfig.accept("{\"\":[{\"\":\"unit-1\"}]}");
        // Half a second of looper time lets the loads the config triggers finish.
        Game.idle(500);
        assertTrue(ready.test(placement));
    }

    @Test
    public void splashHidesWhenTheGameAsks() {
        View splash = SplashOverlay.getInstance().overlayView;
        game.retrain_hideSplashPage();
        Game.idle(600);
        assertNull(splash.getParent());
    }

    @Test
    public void rewardedVideoShowsThroughTheConfiguredUnitsAndTellsUnity() {
        configured(game::retrain_setAdsNewConfig, game::retrain_isPreLoadVideoAdSuccess, "coins");
        game.retrain_preLoadVideoAd("coins");
        game.retrain_showVideoAd("coins");
        Game.idle(500);
        // shown, rewarded, closed
        assertEquals(List.of(".(coins)", ".(coins)", ".(coins)"), Game.unity());
        game.retrain_logRewardedAdBtnExposure("coins");
        // touchAndShow returns true when it shows, and its three callbacks bring the Unity message
        // count from three to six.
        assertTrue(game.retrain_touchAndShowRewardedAd("coins"));
        Game.idle(500);
        assertEquals(6, Game.unity().size());
        // a reload that fails leaves no video until the game preloads one
        AdUnit.failNextLoad();
        game.retrain_showVideoAd("coins");
        Game.idle(500);
        // After the failed reload nothing is ready, and one explicit preload makes the placement
        // ready again.
        assertFalse(game.retrain_isPreLoadVideoAdSuccess("coins"));
        game.retrain_preLoadVideoAd("coins");
        Game.idle(500);
        assertTrue(game.retrain_isPreLoadVideoAdSuccess("coins"));
    }

    @Test
    public void interstitialShowsThroughTheConfiguredUnitsAndTellsUnityWhenClosed() {
        // A first load that fails waits for the game's preload once a reload is due. A show makes it due,
        // but also reloads by itself (and ads3's forwarder retries a failed reload), so it is set here
        AdUnit.failNextLoad();
        game.retrain_setAdsInterstitialConfig("{\"\":[{\"\":\"unit-1\"}]}");
        Game.idle(500);
        // The failed first load leaves the interstitial unready after the config.
        assertFalse(game.retrain_isPreLoadIntersititialAd("level"));
        ReflectionHelpers.setField(ads3.AdManager.getInstance(), "interstitialNeedsPreload", true);
        game.retrain_preLoadInterstitialAd("level");
        Game.idle(500);
        assertTrue(game.retrain_isPreLoadIntersititialAd("level"));
        game.retrain_showInterstitialAd("level");
        Game.idle(500);
        // The show ends with exactly one message to Unity, with no argument.
        assertEquals(List.of(".()"), Game.unity());
    }

    @Test
    public void iconAdsAppearWhereTheGameSaysAndGo() {
        ViewGroup content = game.findViewById(android.R.id.content);
        int before = content.getChildCount();
        // The icon is added as the next child of the content view, with x and y as left and top
        // margins and the last two numbers as its size.
        game.retrain_adFlyShowIconAd("fly", 10, 20, 30, 40, false);
        FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) content.getChildAt(before).getLayoutParams();
        assertEquals(List.of(10, 20, 30, 40), List.of(at.leftMargin, at.topMargin, at.width, at.height));
        game.retrain_flatAdsShowIconAd("flat", 50, 60, 70, 80);
        at = (FrameLayout.LayoutParams) content.getChildAt(before + 1).getLayoutParams();
        assertEquals(List.of(50, 60, 70, 80), List.of(at.leftMargin, at.topMargin, at.width, at.height));
        game.retrain_adFlyHideIconAd("fly");
        game.retrain_flatAdsHideIconAd("flat");
        // Hiding both icons removes exactly the two views they added.
        assertEquals(before, content.getChildCount());

        game.retrain_okSpinLoadIconAd("spin");
        Game.idle(100);
        // A single load makes both the icon and the interactive unit ready.
        assertTrue(game.retrain_okSpinIsIconReady("spin"));
        assertTrue(game.retrain_okSpinIsInteractiveReady("spin"));
        game.retrain_okSpinShowIconAd("spin", 1, 2, 3, 4);
        game.retrain_okSpinOpenInteractive("spin");
        // Showing the icon and opening the interactive unit each add one view; hiding the icon
        // removes only its own.
        assertEquals(before + 2, content.getChildCount());
        game.retrain_okSpinHideIconAd("spin");
        assertEquals(before + 1, content.getChildCount());
    }

    @Test
    public void serverConfigsReachTheSdks() {
        // app_id is read from the JSON and served back by SdkConfig.getAppId.
        game.retrain_setSdkConfig("{\"uid\":\"u1\",\"app_id\":\"adjust-token\"}");
        assertEquals("adjust-token", config.SdkConfig.getInstance().getAppId());
        game.retrain_setNetOptConfig("net-key", "{}");
        // NetOpt logs the key it was configured with, which is what this checks.
        assertTrue(ShadowLog.getLogsForTag("NetOpt").stream().anyMatch(item -> item.msg.equals("config net-key")));
        game.retrain_onUpdateLtv24HJson("{\"\":0.5}");
        // The LTV JSON is kept verbatim on the tracker.
        assertEquals("{\"\":0.5}", ReflectionHelpers.getField(analytics3.LtvTracker.getInstance(), "ltvJson"));
        game.retrain_setAdsIconConfig("{\"\":[{\"\":\"icon-1\"}]}");
        assertTrue(ReflectionHelpers.<Boolean>getField(AdHub.getInstance(), "iconConfigApplied"));
    }

    @Test
    public void analyticsEventsAndErrorsReachTheirTrackers() {
        game.retrain_onEvent("open");
        game.retrain_onEvent("open", Map.of("from", "menu"));
        game.retrain_onEventParam("open", "menu");
        game.retrain_onEventValue("open", 3);
        game.retrain_setTrackEventTokenMap("{\"level_up\":{\"\":\"tok-1\"}}");
        // The token map gives the Adjust token per event key, so tracking by key sends tok-1 as
        // the latest event.
        game.retrain_trackEventByEventKey("level_up");
        assertEquals("tok-1", Adjust.getTrackedEvents().get(Adjust.getTrackedEvents().size() - 1).eventToken);

        List<Throwable> recorded = FirebaseCrashlytics.getInstance().getRecordedExceptions();
        int before = recorded.size();
        // A repeated message is recorded only once: the second "boom" adds nothing, while "bang"
        // does.
        game.retrain_reportError("boom");
        game.retrain_reportError("boom");
        game.retrain_reportError("bang");
        assertEquals(List.of("boom", "bang"), recorded.subList(before, recorded.size()).stream()
                .map(Throwable::getMessage).collect(Collectors.toList()));
    }

    @Test
    public void loginKeepsTheUserAndStartsOfferwallsOnce() {
        // The uid goes both to App.UID and to prefs, and the first call creates the offerwall
        // manager.
        game.retrain_sendUID("u42");
        assertEquals("u42", App.UID);
        assertEquals("u42", Prefs.getString(app, "", null));
        OfferwallManager offerwalls = game.mOfferWall;
        assertNotNull(offerwalls);
        // A second uid keeps the same offerwall manager instead of making another.
        game.retrain_sendUID("u43");
        assertSame(offerwalls, game.mOfferWall);
        // the token is read from the same hidden key the uid went to
        assertEquals("u43", game.retrain_getFirebaseToken());
        game.retrain_onProfileSignIn("INV-7");
        assertEquals("INV-7", App.INVITE_CODE);
        assertFalse(game.retrain_firebaseIsLogin());
        // Login state follows FirebaseAuth's current user: false with none, true once one is set.
        FirebaseAuth.getInstance().changeCurrentUser(new FirebaseUser());
        assertTrue(game.retrain_firebaseIsLogin());

        game.retrain_onLoginSuccess("u43", "token-43");
        // Lets the asynchronous store write finish before reading it.
        Game.idle(100);
        // uid and token go to analytics' store under one hidden key: the token is what stays
        assertEquals("token-43", Analytics.getStoredValue());
        game.retrain_facebookLogin();
        // Facebook login leaves a listener registered on AdService.
        assertNotNull(ReflectionHelpers.getField(services.AdService.getInstance(), "listener"));
    }

    @Test
    public void billingAnswersPricesAndReportsToUnity() throws Exception {
        BillingClient.addSkuDetails(new SkuDetails("{\"productId\":\"gems\",\"type\":\"inapp\",\"price\":\"$0.99\","
                + "\"price_amount_micros\":990000,\"price_currency_code\":\"USD\",\"original_price\":\"$1.99\"}"));
        // Lets the billing client's setup finish so init reports success.
        Game.idle(100);
        assertTrue(game.retrain_isBillingInitSuccess());
        // retrain_queryBillingProductDetails itself stops on Gson (two fields named ""): ask the bridge directly
        SdkBridge.getInstance().queryProductDetails(new String[] {"gems"}, new String[0]);
        Game.idle(100);
        assertEquals("$0.99", game.retrain_getBillingProductPrice("gems"));
        assertEquals("$1.99", game.retrain_getBillingProductOriginalPrice("gems"));
        // A price_amount_micros of 990000 divided by 1,000,000 gives 0.99.
        assertEquals(0.99, game.retrain_getBillingPriceAmount("gems"), 1e-9);
        assertEquals("USD", game.retrain_getBillingPriceCurrencyCode("gems"));

        // Cleared before each billing call so each check sees only that call's messages.
        ShadowLog.clear();
        game.retrain_queryPurchaseHistory();
        Game.idle(100);
        // The history answer reaches Unity with 0 as its argument.
        assertTrue(Game.unity().contains(".(0)"));
        ShadowLog.clear();
        game.retrain_launchBillingFlow("gems");
        Game.idle(100);
        assertFalse(Game.unity().isEmpty());
    }

    @Test
    public void deviceInfoAnswersFromTheDeviceAndTheStore() {
        // The advertising id is served from prefs, so writing it there is enough.
        Prefs.putString(app, "", "ad-id-1");
        assertEquals("ad-id-1", game.retrain_idfa());
        assertEquals(Build.VERSION.SDK_INT, game.retrain_sdk_int());
        assertEquals(4, game.retrain_ver_code());
        assertEquals("en_US", game.retrain_lang());
        assertEquals("Retrain", game.retrain_getAppName());
        PackageInfo other = new PackageInfo();
        other.packageName = "com.other.game";
        shadowOf(app.getPackageManager()).installPackage(other);
        // Installation is checked through the package manager, so registering a package in the
        // shadow makes it count.
        assertTrue(game.retrain_checkAppInstalled("com.other.game"));
        assertFalse(game.retrain_checkAppInstalled("com.absent.game"));
        assertFalse(game.retrain_isProxy());
        // Setting http.proxyHost alone turns the proxy check true.
        System.setProperty("http.proxyHost", "10.0.0.1");
        assertTrue(game.retrain_isProxy());
        // hidden strings decide these: the server code "" is in "", Build.TAGS contains "", getSystemService("") is null
        assertEquals(3, game.retrain_buildType());
        assertTrue(game.retrain_isRoot());
        assertFalse(game.retrain_isNetworkAvailable());
    }

    @Test
    public void utilitiesToastVibrateAndKeepAdWords() throws Exception {
        game.retrain_toast("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
        game.retrain_vibrate(300, 128);
        // The vibration is applied asynchronously, so this polls every 20 ms for up to 250 rounds,
        // about 5 seconds, until the 300 ms duration shows.
        for (int i = 0; i < 250 && vibrator.getMilliseconds() != 300; i++) {
            Thread.sleep(20);
        }
        assertEquals(300, vibrator.getMilliseconds());
        game.retrain_virateCancel();
        assertTrue(vibrator.isCancelled());

        Prefs.putString(app, "", "words");
        assertEquals("words", game.retrain_getAdWords());
        // Clearing leaves an empty string rather than null.
        game.retrain_clearAdWords();
        assertEquals("", game.retrain_getAdWords());
        // the mail intent's action is hidden, so nothing takes it: a toast (its text hidden too) instead
        game.retrain_feedback("it crashed");
        assertEquals("", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksOpenThroughStartedIntents() {
        game.retrain_openWebPage("https://example.com/news");
        // Each link is handed on as the data URI of a started intent.
        assertEquals("https://example.com/news", nextStarted().getDataString());
        game.retrain_updateApp("https://example.com/app.apk");
        assertEquals("https://example.com/app.apk", nextStarted().getDataString());
        // market prefix and separators are hidden: the store uri is the package and the referrer joined
        game.retrain_openMarket("com.other.game", "ref");
        assertEquals("com.other.gameref", nextStarted().getDataString());
        game.retrain_openAppInGooglePlayByPg("com.other.game");
        assertEquals("com.other.game", nextStarted().getDataString());

        // A launcher activity is registered for the other package so that its launch intent
        // resolves to that component.
        ComponentName main = new ComponentName("com.other.game", "com.other.game.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        game.retrain_openApp("com.other.game");
        assertEquals(main, nextStarted().getComponent());

        // the own store page wants the network state, read through getSystemService(""): nothing opens
        game.retrain_openAppInGooglePlay();
        assertNull(nextStarted());
    }

    @Test
    public void rateStarAsksPlayForTheReviewFlowAndTakesItsRefusal() {
        // The review request goes through Play Core, whose log names this package.
        game.retrain_rateStar();
        Game.idle(500);
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream()
                .anyMatch(item -> item.msg.endsWith("requestInAppReview (com.zalletro.retrain)")));
        // no Play Store app here: the request fails, is logged, and nothing opens
        assertTrue(ShadowLog.getLogsForTag(game.TAG).stream().anyMatch(item -> item.throwable instanceof ReviewException
                && ((ReviewException) item.throwable).getErrorCode() == ReviewErrorCode.PLAY_STORE_NOT_FOUND));
        assertNull(nextStarted());
    }

    @Test
    public void encryptedStringsOpenOnlyWithTheirDynamicKey() throws Exception {
        // the keystore key's alias is hidden (""): KeyGenParameterSpec refuses it in KeyStoreHelper's static
        // init, an Error past catch (Exception), so no run gets past the key to the keyset
        assertThrows(LinkageError.class, () -> game.retrain_encryptedString("coins", "5", "u1"));
        assertThrows(LinkageError.class, () -> game.retrain_decryptedString("coins", "c2VhbGVk", "u1"));

        // To reach the method itself, the encryptor is made as its constructor would leave it: allocated without
        // the constructor (which asks for the refused key), with an AES-GCM keyset from EncryptionSchemes' template
        AeadConfig.register();
        // Unsafe.allocateInstance creates the object with every field at its default and no
        // constructor run.
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object encryptor = ((Unsafe) theUnsafe.get(null)).allocateInstance(KeystoreEncryptor.class);
        // aead gets a Tink AEAD built from a freshly generated keyset; AeadConfig.register above
        // is needed before the primitive can be made.
        ReflectionHelpers.setField(encryptor, "aead",
                KeysetHandle.generateNew(EncryptionSchemes.ValueScheme.DEFAULT.getKeyTemplate()).getPrimitive(Aead.class));
        // Installed as the singleton so the game's calls use it; reset removes it after the test.
        ReflectionHelpers.setStaticField(KeystoreEncryptor.class, "instance", encryptor);

        String sealed = game.retrain_encryptedString("coins", "5", "u1");
        // Only the uid used to seal opens the value: another uid gives "", a null uid gives the
        // value with the uid appended ("5u1"), and empty input gives "".
        assertEquals("5", game.retrain_decryptedString("coins", sealed, "u1"));
        assertEquals("", game.retrain_decryptedString("coins", sealed, "u2"));
        assertEquals("5u1", game.retrain_decryptedString("coins", sealed, null));
        assertEquals("", game.retrain_decryptedString("coins", "", "u1"));
    }
}
