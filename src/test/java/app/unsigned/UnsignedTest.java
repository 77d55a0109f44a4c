/*
 * Checks the UArraysKt helpers, which print and compare primitive arrays as unsigned values, and
 * the List views UByteList, UShortList, UIntList and ULongList over such arrays. Printing reads
 * each element's bits as unsigned, so -1 shows as its type's maximum. Printing and equality both
 * accept null. assertView runs one set of List checks on each view, given that view's boxed
 * element values.
 */
package app.unsigned;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnsignedTest {

    @Test
    public void contentStringPrintsUnsignedValues() {
        // -1 as a byte is 0xFF, which prints as 255. As a short it is 65535, as an int 2^32-1 and
        // as a long 2^64-1.
        assertEquals("[255, 1]", UArraysKt.byteArrayToString(new byte[]{-1, 1}));
        assertEquals("[65535]", UArraysKt.shortArrayToString(new short[]{-1}));
        assertEquals("[4294967295]", UArraysKt.intArrayToString(new int[]{-1}));
        assertEquals("[18446744073709551615, 0]", UArraysKt.longArrayToString(new long[]{-1, 0}));
        assertEquals("[]", UArraysKt.intArrayToString(new int[0]));
        // A null array prints as "null" instead of throwing.
        assertEquals("null", UArraysKt.byteArrayToString(null));
    }

    @Test
    public void contentEqualityIsNullSafe() {
        assertTrue(UArraysKt.byteArrayEquals(new byte[]{1, -1}, new byte[]{1, -1}));
        assertFalse(UArraysKt.shortArrayEquals(new short[]{1}, new short[]{2}));
        // Two nulls count as equal, while an empty array differs from null.
        assertTrue(UArraysKt.intArrayEquals(null, null));
        assertFalse(UArraysKt.longArrayEquals(new long[0], null));
    }

    @Test
    public void listViewsReadTheirStorage() {
        // Each view has -1 at both ends, so indexOf and lastIndexOf have to report different
        // positions (0 and 2).
        assertView(new UByteList(new byte[]{-1, 2, -1}), UByteValue.box((byte) -1), UByteValue.box((byte) 2));
        assertView(new UShortList(new short[]{-1, 2, -1}), UShortValue.box((short) -1), UShortValue.box((short) 2));
        assertView(new UIntList(new int[]{-1, 2, -1}), UIntValue.box(-1), UIntValue.box(2));
        assertView(new ULongList(new long[]{-1, 2, -1}), ULongValue.box(-1), ULongValue.box(2));
        assertTrue(new UIntList(new int[0]).isEmpty());
    }

    /** The view holds [a, b, a]; a plain number is not one of its elements. */
    private static void assertView(List<?> view, Object a, Object b) {
        assertEquals(3, view.size());
        assertFalse(view.isEmpty());
        assertEquals(b, view.get(1));
        assertTrue(view.contains(b));
        assertEquals(0, view.indexOf(a));
        assertEquals(2, view.lastIndexOf(a));
        // A boxed Integer -1 isn't one of the view's boxed unsigned elements, so contains is false
        // and lastIndexOf gives -1.
        assertFalse(view.contains(-1));
        assertEquals(-1, view.lastIndexOf(-1));
    }
}
