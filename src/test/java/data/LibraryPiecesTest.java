/*
 * Unrelated library helpers, each tested on its own with no shared state. A byte-array resource
 * hands back its array, and a buffer rewinder resets the read position. A tint helper turns a
 * ColorStateList into a colour filter for the drawable's current state, and a throwable lookup
 * asks its provider. The last test checks how FlowState's constructor and copy pick between
 * arguments and defaults by mask bits.
 */
package data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import app.error.ThrowableProvider;
import app.error.ThrowableUtil;
import drawable.DrawableTintUtils;
import flow.FlowDragListener;
import flow.FlowState;
import java.nio.ByteBuffer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void byteArrayResourceAndByteBufferRewinder() throws Exception {
        byte[] bytes = {1, 2, 3};
        ByteArrayResource resource = new ByteArrayResource(bytes);
        // get() hands back the very array it was given, not a copy, and getSize is that array's
        // length in bytes.
        assertSame(bytes, resource.get());
        assertEquals(3, resource.getSize());
        assertThrows(NullPointerException.class, () -> new ByteArrayResource(null));

        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        // Reading two bytes moves the position to 2, so a zero position after rewindAndGet shows
        // the rewind happened, and the array check shows the contents were left alone.
        buffer.get(new byte[2]);
        ByteBufferRewinder.Factory factory = new ByteBufferRewinder.Factory();
        assertEquals(0, factory.build(buffer).rewindAndGet().position());
        assertArrayEquals(bytes, buffer.array());
    }

    @Test
    public void createColorFilterUsesTheDrawableState() {
        ColorDrawable drawable = new ColorDrawable();
        drawable.setState(new int[] {android.R.attr.state_pressed});
        // A ColorStateList takes the colour of the first state set the drawable matches. The
        // drawable is pressed, so RED is chosen; in any other state the empty set would match and
        // give BLUE.
        ColorStateList tint = new ColorStateList(new int[][] {{android.R.attr.state_pressed}, {}}, new int[] {Color.RED, Color.BLUE});
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN),
                DrawableTintUtils.createColorFilter(drawable, tint, PorterDuff.Mode.SRC_IN));
        // A null mode or a null tint gives no filter at all, not a default one.
        assertNull(DrawableTintUtils.createColorFilter(drawable, tint, null));
        assertNull(DrawableTintUtils.createColorFilter(drawable, null, PorterDuff.Mode.SRC_IN));
    }

    @Test
    public void throwableUtilAsksTheProvider() {
        IllegalStateException error = new IllegalStateException();
        assertSame(error, ThrowableUtil.getThrowable(new ThrowableProvider() {
            protected Throwable provideThrowable() {
                return error;
            }
        }));
    }

    @Test
    public void flowStateCopyAndMaskDefaults() {
        FlowDragListener listener = new FlowDragListener() {
            public void onDragStart(View view) {}
            public void onDragMove(View view, MotionEvent motionEvent) {}
        };
        // mask bits 4 to 128: width, height and the four flags take their defaults (128, false)
        FlowState masked = new FlowState("u", listener, 1, 2, true, true, true, true, 0xFC, null);
        assertEquals(Arrays.asList(128, 128, false, false, false, false), Arrays.asList(masked.getWidth(), masked.getHeight(),
                masked.isAnimState(), masked.isDragState(), masked.isCreatedState(), masked.isShowState()));
        // in a copy, fields whose bit is set keep the original's values, the others take the arguments
        FlowState copy = FlowState.copy$default(masked, null, null, 5, 0, true, false, false, false, 0xFF & ~4 & ~16, null);
        // 0xFF & ~4 & ~16 is 0xEB, so bits 1, 2 and 8 are set and bits 4 and 16 are clear. unitId
        // therefore stays "u" despite the null argument, and height stays 128 despite the 0. width
        // takes the argument 5 and animState takes true.
        assertEquals(Arrays.asList("u", 5, 128, true), Arrays.asList(copy.getUnitId(), copy.getWidth(), copy.getHeight(), copy.isAnimState()));
    }
}
