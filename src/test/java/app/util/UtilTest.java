package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String tags = Build.TAGS;

    @After
    public void reset() {
        ReflectionHelpers.setStaticField(Build.class, "TAGS", tags);
    }

    @Test
    public void eventTimerMeasuresFromMarkToDurationOnce() throws Exception {
        EventTimer.markStart(app, "load");
        Thread.sleep(30);
        long duration = EventTimer.getDuration(app, "load");
        assertTrue(duration >= 30 && duration < 5000);
        assertEquals(0, EventTimer.getDuration(app, "load"));
        assertEquals(0, EventTimer.getDuration(app, "never"));
    }

    @Test
    public void rootCheckFollowsTheBuildTags() {
        // the tag, the su paths and the command it looks for are hidden (""): any tags at all count as rooted
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys");
        assertTrue(RootChecker.isRooted());
        ReflectionHelpers.setStaticField(Build.class, "TAGS", null);
        assertFalse(RootChecker.isRooted());
    }
}
