package kotlin;

import kotlin.collections.ArraysKt;

/**
 * UByteArray's members over its byte[] storage (the mangled names the vendored code calls).
 */
public final class qa_2 {
    private qa_2() {
    }

    public static int Wa(byte[] storage) {
        return storage.length;
    }

    public static boolean Ya(byte[] storage) {
        return storage.length == 0;
    }

    public static byte y(byte[] storage, int index) {
        return storage[index];
    }

    public static boolean d(byte[] storage, byte element) {
        return ArraysKt.contains(storage, element);
    }
}
