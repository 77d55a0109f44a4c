package app.unsigned;

import kotlin.collections.ArraysKt;

/**
 * The members of Kotlin's UShortArray over its short[] storage, which Java source can't call by their
 * mangled names.
 */
public final class UShortArrays {
    private UShortArrays() {
    }

    public static int size(short[] storage) {
        return storage.length;
    }

    public static boolean isEmpty(short[] storage) {
        return storage.length == 0;
    }

    public static short get(short[] storage, int index) {
        return storage[index];
    }

    public static boolean contains(short[] storage, short element) {
        return ArraysKt.contains(storage, element);
    }
}
