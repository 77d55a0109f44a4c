package app.unsigned;

import kotlin.collections.ArraysKt;

/**
 * The members of Kotlin's ULongArray over its long[] storage, which Java source can't call by their
 * mangled names.
 */
public final class ULongArrays {
    private ULongArrays() {
    }

    public static int size(long[] storage) {
        return storage.length;
    }

    public static boolean isEmpty(long[] storage) {
        return storage.length == 0;
    }

    public static long get(long[] storage, int index) {
        return storage[index];
    }

    public static boolean contains(long[] storage, long element) {
        return ArraysKt.contains(storage, element);
    }
}
