/*
 * Gives static entry points that turn byte, short, int and long arrays into strings and compare
 * two such arrays element by element. Each method forwards to the matching contentToString or
 * contentEquals overload of UnsignedArrayOps. The Java compiler picks that overload from the
 * array's element type. The methods hold no state, and how null arrays are rendered or compared is
 * decided by UnsignedArrayOps.
 */
package app.unsigned;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;

public final class UArraysKt extends UnsignedArrayOps {
    /**
     * Private, so the class serves only as a holder of static methods and is not instantiated.
     */
    private UArraysKt() {
    }

    /**
     * These annotations mark the API as experimental unsigned-type API, so Kotlin callers must opt
     * in before using it.
     */
    @NotNull
    @ExperimentalUnsignedTypes
    @SinceKotlin(
            version = "1.4"
    )
    public static String byteArrayToString(@Nullable byte[] array) {
        return UnsignedArrayOps.contentToString(array);
    }


    @NotNull
    @ExperimentalUnsignedTypes
    @SinceKotlin(
            version = "1.4"
    )
    public static String shortArrayToString(@Nullable short[] array) {
        return UnsignedArrayOps.contentToString(array);
    }

    @ExperimentalUnsignedTypes
    @SinceKotlin(
            version = "1.4"
    )
    public static boolean shortArrayEquals(@Nullable short[] array, @Nullable short[] other) {
        return UnsignedArrayOps.contentEquals(array, other);
    }

    @ExperimentalUnsignedTypes
    @SinceKotlin(
            version = "1.4"
    )
    public static boolean intArrayEquals(@Nullable int[] array, @Nullable int[] other) {
        return UnsignedArrayOps.contentEquals(array, other);
    }

    @NotNull
    @ExperimentalUnsignedTypes
    @SinceKotlin(
            version = "1.4"
    )
    public static String longArrayToString(@Nullable long[] array) {
        return UnsignedArrayOps.contentToString(array);
    }

    @ExperimentalUnsignedTypes
    @SinceKotlin(
            version = "1.4"
    )
    public static boolean longArrayEquals(@Nullable long[] array, @Nullable long[] other) {
        return UnsignedArrayOps.contentEquals(array, other);
    }

    @ExperimentalUnsignedTypes
    @SinceKotlin(
            version = "1.4"
    )
    public static boolean byteArrayEquals(@Nullable byte[] array, @Nullable byte[] other) {
        return UnsignedArrayOps.contentEquals(array, other);
    }

    @NotNull
    @ExperimentalUnsignedTypes
    @SinceKotlin(
            version = "1.4"
    )
    public static String intArrayToString(@Nullable int[] array) {
        return UnsignedArrayOps.contentToString(array);
    }


}
