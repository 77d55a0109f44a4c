/*
 * Checks EventTimer, which records a start time per name and reports the elapsed milliseconds
 * once, and AppUtils.readStream on a stream that breaks partway through.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eventTimerMeasuresFromMarkToDurationOnce() throws Exception {
        EventTimer.markStart(app, "load");
        Thread.sleep(30);
        long duration = EventTimer.getDuration(app, "load");
        // The reading has to cover at least the 30 ms slept; the 5000 ms upper bound only rejects
        // an unreasonable value.
        assertTrue(duration >= 30 && duration < 5000);
        // The first read uses up the mark, so a second read of the same name gives 0, just as a
        // name never marked does.
        assertEquals(0, EventTimer.getDuration(app, "load"));
        assertEquals(0, EventTimer.getDuration(app, "never"));
    }

    @Test
    public void readStreamGivesNoTextWhenTheStreamFailsPartway() {
        InputStream failing = new InputStream() {
            private int left = 3;

            @Override
            public int read() throws IOException {
                // Three 'a' bytes arrive before the exception, so readStream has to drop the
                // partial text and return null.
                if (left-- > 0) return 'a';
                throw new IOException("connection reset");
            }
        };
        assertNull(AppUtils.readStream(failing));
    }
}
