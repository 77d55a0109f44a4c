package kotlin;

import kotlin.collections.ArraysKt;

/**
 * ULongArray's members over its long[] storage (the mangled names the vendored code calls).
 */
public final class ya_2 {
    private ya_2() {
    }

    public static int t(long[] storage) {
        return storage.length;
    }

    public static boolean v(long[] storage) {
        return storage.length == 0;
    }

    public static long a(long[] storage, int index) {
        return storage[index];
    }

    public static boolean f(long[] storage, long element) {
        return ArraysKt.contains(storage, element);
    }
}
