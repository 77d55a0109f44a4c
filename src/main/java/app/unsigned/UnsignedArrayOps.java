/*
 * Formats and compares signed primitive arrays as unsigned values. Each contentToString overload
 * maps an index to that element's unsigned text and passes it to join, which wraps the parts in
 * brackets with comma separators. contentEquals compares the raw bits through Arrays.equals.
 */
package app.unsigned;

import java.util.Arrays;
import java.util.StringJoiner;
import java.util.function.IntFunction;

/**
 * Content string and content equality of unsigned arrays held in their signed storage.
 * Elements print as unsigned values; a null array prints as "null" and equals only null.
 */
public class UnsignedArrayOps {

    public static String contentToString(byte[] array) {
        // Example: the byte -1 prints as 255, so {1, -1} gives "[1, 255]".
        return array == null ? "null" : join(array.length, i -> String.valueOf(Byte.toUnsignedInt(array[i])));
    }

    public static String contentToString(short[] array) {
        return array == null ? "null" : join(array.length, i -> String.valueOf(Short.toUnsignedInt(array[i])));
    }

    public static String contentToString(int[] array) {
        // Example: -1 prints as 4294967295.
        return array == null ? "null" : join(array.length, i -> Integer.toUnsignedString(array[i]));
    }

    public static String contentToString(long[] array) {
        return array == null ? "null" : join(array.length, i -> Long.toUnsignedString(array[i]));
    }

    private static String join(int size, IntFunction<String> element) {
        StringJoiner joiner = new StringJoiner(", ", "[", "]");
        for (int i = 0; i < size; i++) {
            joiner.add(element.apply(i));
        }
        return joiner.toString();
    }

    public static boolean contentEquals(byte[] array, byte[] other) {
        // Equal bits mean equal unsigned values, so no conversion is needed.
        return Arrays.equals(array, other);
    }

    public static boolean contentEquals(short[] array, short[] other) {
        return Arrays.equals(array, other);
    }

    public static boolean contentEquals(int[] array, int[] other) {
        return Arrays.equals(array, other);
    }

    public static boolean contentEquals(long[] array, long[] other) {
        return Arrays.equals(array, other);
    }
}
