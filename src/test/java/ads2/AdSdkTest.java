/*
 * Checks that AdSdk.initialize returns the shared instance, hands the spot id to the Fyber config
 * and sets the log level from its last flag, and that getVersion matches the Fyber SDK's.
 */
package ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.util.IAlog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {

    @Test
    public void initializeConfiguresFyberAndGetVersionReportsIt() {
        assertSame(AdSdk.instance, AdSdk.initialize(RuntimeEnvironment.getApplication(), "app", "spot", true));
        assertEquals("spot", IAConfigManager.K.v);
        // A true flag gives level 2; the false call below gives 5.
        assertEquals(2, IAlog.a);
        AdSdk.initialize(RuntimeEnvironment.getApplication(), "app", "spot", false);
        assertEquals(5, IAlog.a);
        assertEquals(InneractiveAdManager.getVersion(), AdSdk.getVersion());
    }
}
