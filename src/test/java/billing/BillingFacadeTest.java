/*
 * Exercises billing as the game reaches it, through AppsFlyerLib methods and static BillingFacade
 * calls, down to BillingManager and the BillingClient its controller holds. setUp clears
 * BillingClient and Adjust state, starts a resumed activity, and registers a listener that writes
 * each callback into heard as a short string. Each test can then assert the order and content of
 * the callbacks as one list. Asynchronous steps finish on the main looper, so tests call idle()
 * before reading results. loadGem loads the GEM details and then clears heard, so later assertions
 * see only the calls under test.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.appsflyer.independent.AppsFlyerLib;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Billing as the game reaches it: AppsFlyerLib.init(Activity, ViewGroup) starts BillingFacade; the
// Play Billing stand-in answers unpaid and holds only what a test adds.
@RunWith(RobolectricTestRunner.class)
public class BillingFacadeTest {
    /**
     * One in-app product in Play Billing JSON form. price_amount_micros 1990000 divided by
     * 1,000,000 gives the 1.99 the tests expect, and original_price differs from price.
     */
    private static final String GEM = "{\"productId\":\"gem\",\"type\":\"inapp\",\"price\":\"$1.99\","
            + "\"price_amount_micros\":1990000,\"price_currency_code\":\"USD\",\"original_price\":\"$2.99\"}";

    /**
     * Entries look like "details", "iap <sku> <token>", "subs <token>" or "result <code>".
     */
    private final List<String> heard = new ArrayList<>();
    private final AppsFlyerLib lib = AppsFlyerLib.getInstance();
    private Activity activity;

    @Before
    public void setUp() {
        BillingClient.clear();
        Adjust.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        lib.setBillingListener(new BillingListener() {
            public void onBillingQueryItemDetailsFinished() { heard.add("details"); }
            public void onBillingIapPurchased(String sku, String token) { heard.add("iap " + sku + " " + token); }
            public void onBillingSubscribePurchased(String token) { heard.add("subs " + token); }
            public void onBillingPurchasesResult(int code) { heard.add("result " + code); }
        }).init(activity, new FrameLayout(activity));
    }

    @After
    public void tearDown() {
        // The token map and AppState.userId are static, so they are reset here to keep them out of
        // later tests.
        lib.adjustSetTrackEventTokenMap(null);
        AppState.userId = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void loadGem() throws Exception {
        BillingClient.addSkuDetails(new SkuDetails(GEM));
        lib.queryProductDetails(new String[]{"gem"}, new String[]{"vip"});
        idle();
        heard.clear();
    }

    private static BillingClientController manager() throws Exception {
        // manager is a private field of BillingManager, so reflection is used to reach the
        // controller's SKU map and client.
        Field field = BillingManager.class.getDeclaredField("manager");
        field.setAccessible(true);
        return (BillingClientController) field.get(BillingManager.getInstance());
    }

    @Test
    public void setupIsReadyOnceTheConnectionAnswers() {
        // Setup finishes asynchronously: the client only reports ready after the looper has run
        // the connection callback.
        assertFalse(lib.isBillingInitSuccess());
        idle();
        assertTrue(lib.isBillingInitSuccess());
    }

    @Test
    public void productDetailsComeInWithTheirPrices() throws Exception {
        BillingClient.addSkuDetails(new SkuDetails(GEM));
        lib.queryProductDetails(new String[]{"gem"}, new String[]{"vip"});
        idle();
        assertEquals(Collections.singletonList("details"), heard);
        assertEquals("$1.99", lib.getProductPrice("gem"));
        assertEquals("$2.99", lib.getProductOriginalPrice("gem"));
        assertEquals(1.99, lib.getBillingPriceAmount("gem"), 1e-9);
        assertEquals("USD", lib.getBillingPriceCurrencyCode("gem"));
        // "vip" was requested but has no details, so its price reads "" and its amount 0.0 instead
        // of failing.
        assertEquals("", lib.getProductPrice("vip"));
        assertEquals(0.0, lib.getBillingPriceAmount("vip"), 0);
    }

    @Test
    public void launchedFlowsEndUnpaid() throws Exception {
        // Lets the connection finish before the product is loaded and the flows are launched.
        idle();
        loadGem();
        BillingFacade.launchBillingFlow("gem");
        BillingFacade.launchBillingFlow("gem", "account", "profile");
        idle();
        // Both launch overloads end with result code 1 and no purchase callback.
        assertEquals(Arrays.asList("result 1", "result 1"), heard);
    }

    @Test
    public void notReadyOrUnknownSkuLaunchesNothing() throws Exception {
        // The details go straight into the map while the client is not yet ready, so the false
        // below comes from the readiness check, not from an unknown SKU.
        manager().skuDetailsMap.put("gem", new SkuDetails(GEM));
        assertFalse(BillingManager.getInstance().launchPurchaseFlow("gem", "", ""));
        // onResume followed by idle brings the client to ready, so the next false comes from
        // "nope" having no details.
        BillingFacade.onResume(activity);
        idle();
        assertFalse(BillingManager.getInstance().launchPurchaseFlow("nope", "", ""));
        BillingFacade.launchBillingFlow("nope");
        idle();
        // Nothing at all reached the listener during this test.
        assertEquals(Collections.emptyList(), heard);
    }

    // With "" for the subscription type, a SKU with details is consumed as in-app and one without
    // details is acknowledged as a subscription; each history query reports its result first.
    @Test
    public void historyPurchasesAreConsumedOrAcknowledgedOnceAndTracked() throws Exception {
        // Maps the "" key to the Adjust event token "adj" that the tracked event is expected to
        // carry.
        lib.adjustSetTrackEventTokenMap(Collections.singletonMap("", "adj"));
        Adjust.reset(); // the token map's first setting tracks a session start
        loadGem();
        BillingClient.addPurchase(BillingClient.SkuType.INAPP, new Purchase(
                "{\"productId\":\"gem\",\"purchaseToken\":\"t1\",\"orderId\":\"GPA.1\",\"purchaseState\":1}", "s"));
        BillingClient.addPurchase(BillingClient.SkuType.SUBS, new Purchase(
                "{\"productId\":\"vip\",\"purchaseToken\":\"t2\",\"orderId\":\"GPA.2\",\"purchaseState\":1}", "s"));
        lib.queryPurchaseHistory();
        idle();
        // The two history queries each report result 0 before any purchase, then come the in-app
        // purchase with its token and the subscription with its token.
        assertEquals(Arrays.asList("result 0", "result 0", "iap gem t1", "subs t2"), heard);
        List<AdjustEvent> events = Adjust.getTrackedEvents();
        // Only the in-app purchase is tracked. Revenue and currency come from GEM's details and
        // orderId from the purchase JSON.
        assertEquals(1, events.size());
        assertEquals("adj", events.get(0).eventToken);
        assertEquals(1.99, events.get(0).revenue, 1e-9);
        assertEquals("USD", events.get(0).currency);
        assertEquals("GPA.1", events.get(0).orderId);
    }

    // The refresh queries purchases of type "", which hold none: only the result reaches the listener.
    @Test
    public void refreshOnResumeReportsTheResult() throws Exception {
        loadGem();
        BillingClient.addPurchase(BillingClient.SkuType.INAPP, new Purchase(
                "{\"productId\":\"gem\",\"purchaseToken\":\"t1\",\"purchaseState\":1}", "s"));
        BillingFacade.onResume(activity);
        idle();
        assertEquals(Collections.singletonList("result 0"), heard);
    }

    @Test
    public void onDestroyEndsTheConnection() throws Exception {
        idle();
        // The client is read once the connection is ready, so the check below shows that onDestroy
        // ended that same connection.
        BillingClient client = manager().billingClient;
        lib.onDestroy(activity);
        assertFalse(client.isReady());
    }

    @Test
    public void onLoginSuccessKeepsTheUserId() {
        lib.onLoginSuccess("u1");
        // The id lands in AppState's static field, which tearDown clears.
        assertEquals("u1", AppState.userId);
    }
}
