package kotlin;

import kotlin.collections.ArraysKt;

/**
 * UIntArray's members over its int[] storage (the mangled names the vendored code calls).
 */
public final class ua_2 {
    private ua_2() {
    }

    public static int L(int[] storage) {
        return storage.length;
    }

    public static boolean N(int[] storage) {
        return storage.length == 0;
    }

    public static int k(int[] storage, int index) {
        return storage[index];
    }

    public static boolean j(int[] storage, int element) {
        return ArraysKt.contains(storage, element);
    }
}
