package data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void byteArrayResourceAndByteBufferRewinder() throws Exception {
        byte[] bytes = {1, 2, 3};
        ByteArrayResource resource = new ByteArrayResource(bytes);
        assertSame(bytes, resource.get());
        assertEquals(3, resource.getSize());
        assertThrows(NullPointerException.class, () -> new ByteArrayResource(null));

        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.get(new byte[2]);
        ByteBufferRewinder.Factory factory = new ByteBufferRewinder.Factory();
        assertEquals(0, factory.build(buffer).rewindAndGet().position());
        assertArrayEquals(bytes, buffer.array());
    }

    @Test
    public void createColorFilterUsesTheDrawableState() {
        ColorDrawable drawable = new ColorDrawable();
        drawable.setState(new int[] {android.R.attr.state_pressed});
        ColorStateList tint = new ColorStateList(new int[][] {{android.R.attr.state_pressed}, {}}, new int[] {Color.RED, Color.BLUE});
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN),
                DrawableTintUtils.createColorFilter(drawable, tint, PorterDuff.Mode.SRC_IN));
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
    public void flowStateValueObject() {
        FlowDragListener listener = new FlowDragListener() {
            public void onDragStart(View view) {}
            public void onDragMove(View view, MotionEvent motionEvent) {}
        };
        FlowState masked = new FlowState("u", listener, 1, 2, true, true, true, true, 0xFC, null);
        FlowState plain = new FlowState("u", listener, 128, 128, false, false, false, false);
        assertEquals(plain, masked);
        assertEquals(plain.hashCode(), masked.hashCode());
        assertTrue(plain.toString().startsWith("FlowInternal(unitId=u, "));

        FlowState copy = FlowState.copy$default(plain, null, null, 5, 0, true, false, false, false, 0xFF & ~4 & ~16, null);
        assertEquals(5, copy.getWidth());
        assertEquals(128, copy.getHeight());
        assertTrue(copy.isAnimState());
        assertNotEquals(plain, copy);
        assertThrows(NullPointerException.class, () -> new FlowState(null, listener, 0, 0, false, false, false, false));
    }
}
