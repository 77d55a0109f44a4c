package kotlin;

import kotlin.collections.ArraysKt;

/**
 * UShortArray's members over its short[] storage (the mangled names the vendored code calls).
 */
public final class Ea_2 {
    private Ea_2() {
    }

    public static int h(short[] storage) {
        return storage.length;
    }

    public static boolean j(short[] storage) {
        return storage.length == 0;
    }

    public static short a(short[] storage, int index) {
        return storage[index];
    }

    public static boolean d(short[] storage, short element) {
        return ArraysKt.contains(storage, element);
    }
}
