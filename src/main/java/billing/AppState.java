package billing;

import android.app.Activity;
import android.content.Context;

/**
 * What the billing classes share: set by BillingFacade and BillingManager, read by
 * BillingClientController.
 */
final class AppState {
    static Activity activity;
    static BillingListener eventListener;
    static String userId;
    static Context appContext;
    static String platform;
}
