/*
 * Checks that OfferwallManager opens its IronSource and Tapjoy offerwalls behind a loading dialog,
 * and that the dialog is dismissed whether the wall loads or fails. started() sets both keys in
 * ServerConfig, builds and inits a manager, then drains the main looper so initialisation
 * finishes. loadingWhile runs one show call, checks that a dialog is up, drains the looper, and
 * hands the dialog back for the closing check. tearDown puts the keys back to "" so the next test
 * starts with no wall configured.
 */
package app.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.ironsource.mediationsdk.IronSource;
import com.tapjoy.TJPlacement;
import com.zalletro.retrain.ServerConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// The offerwall keys are hidden (""), so the program makes no wall; these tests set them.
@RunWith(RobolectricTestRunner.class)
public class OfferwallManagerTest {

    /**
     * Built through setup() so the activity is resumed and can host dialogs.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void tearDown() {
        ServerConfig.tapjoySdkKey = "";
        ServerConfig.ironSourceAppKey = "";
    }

    private OfferwallManager started() {
        ServerConfig.tapjoySdkKey = "tapjoy-key";
        ServerConfig.ironSourceAppKey = "ironsource-key";
        OfferwallManager walls = new OfferwallManager(activity);
        walls.init();
        // Runs the main-thread work queued by init, so the walls are ready before a test shows
        // them.
        shadowOf(getMainLooper()).idle();
        return walls;
    }

    private Dialog loadingWhile(Runnable show) {
        show.run();
        // The loading dialog has to be up as soon as the show call returns, before the looper
        // runs; only then can it be found here.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(getMainLooper()).idle();
        return loading;
    }

    @Test
    public void wallsOpenBehindALoadingDialogThatTheyClose() {
        // With both keys still "", init makes no wall, so neither show call below opens any
        // dialog.
        OfferwallManager none = new OfferwallManager(activity);
        none.init();
        none.showIronSource();
        none.showTapjoy();
        assertNull(ShadowDialog.getLatestDialog());
        OfferwallManager walls = started();
        walls.show();
        assertFalse(loadingWhile(walls::showIronSource).isShowing());
        assertFalse(loadingWhile(walls::showTapjoy).isShowing());
    }

    @Test
    public void showFailuresCloseTheLoadingDialog() {
        OfferwallManager walls = started();
        // Makes the next Tapjoy placement load fail, so the loading dialog also has to be closed
        // on the error path.
        TJPlacement.failNextLoad();
        assertFalse(loadingWhile(walls::showTapjoy).isShowing());
        IronSource.failNextLoad(); // the wall is no longer available by the time it shows
        IronSource.init(activity, "ironsource-key", IronSource.AD_UNIT.OFFERWALL);
        assertFalse(loadingWhile(walls::showIronSource).isShowing());
    }
}
