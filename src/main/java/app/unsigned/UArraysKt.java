package app.unsigned;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ea_2;
import kotlin.s_2;

public final class UArraysKt extends UnsignedArrayOps {
    private UArraysKt() {
    }

    @NotNull
    @s_2
    @ea_2(
            version = "1.4"
    )
    public static String byteArrayToString(@Nullable byte[] $this$toString) {
        return UnsignedArrayOps.contentToString($this$toString);
    }


    @NotNull
    @s_2
    @ea_2(
            version = "1.4"
    )
    public static String shortArrayToString(@Nullable short[] $this$toString) {
        return UnsignedArrayOps.contentToString($this$toString);
    }

    @s_2
    @ea_2(
            version = "1.4"
    )
    public static boolean shortArrayEquals(@Nullable short[] array, @Nullable short[] other) {
        return UnsignedArrayOps.contentEquals(array, other);
    }

    @s_2
    @ea_2(
            version = "1.4"
    )
    public static boolean intArrayEquals(@Nullable int[] array, @Nullable int[] other) {
        return UnsignedArrayOps.contentEquals(array, other);
    }

    @NotNull
    @s_2
    @ea_2(
            version = "1.4"
    )
    public static String longArrayToString(@Nullable long[] $this$toString) {
        return UnsignedArrayOps.contentToString($this$toString);
    }

    @s_2
    @ea_2(
            version = "1.4"
    )
    public static boolean longArrayEquals(@Nullable long[] array, @Nullable long[] other) {
        return UnsignedArrayOps.contentEquals(array, other);
    }

    @s_2
    @ea_2(
            version = "1.4"
    )
    public static boolean byteArrayEquals(@Nullable byte[] array, @Nullable byte[] other) {
        return UnsignedArrayOps.contentEquals(array, other);
    }

    @NotNull
    @s_2
    @ea_2(
            version = "1.4"
    )
    public static String intArrayToString(@Nullable int[] $this$toString) {
        return UnsignedArrayOps.contentToString($this$toString);
    }


}
