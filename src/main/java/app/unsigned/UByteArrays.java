package app.unsigned;

import kotlin.collections.ArraysKt;

/**
 * The members of Kotlin's UByteArray over its byte[] storage, which Java source can't call by their
 * mangled names.
 */
public final class UByteArrays {
    private UByteArrays() {
    }

    public static int size(byte[] storage) {
        return storage.length;
    }

    public static boolean isEmpty(byte[] storage) {
        return storage.length == 0;
    }

    public static byte get(byte[] storage, int index) {
        return storage[index];
    }

    public static boolean contains(byte[] storage, byte element) {
        return ArraysKt.contains(storage, element);
    }
}
