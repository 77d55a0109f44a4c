package app.unsigned;

import kotlin.collections.ArraysKt;

/**
 * The members of Kotlin's UIntArray over its int[] storage, which Java source can't call by their
 * mangled names.
 */
public final class UIntArrays {
    private UIntArrays() {
    }

    public static int size(int[] storage) {
        return storage.length;
    }

    public static boolean isEmpty(int[] storage) {
        return storage.length == 0;
    }

    public static int get(int[] storage, int index) {
        return storage[index];
    }

    public static boolean contains(int[] storage, int element) {
        return ArraysKt.contains(storage, element);
    }
}
