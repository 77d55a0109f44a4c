package kotlin;

/**
 * UInt: an unsigned value boxed over its signed int storage (the mangled name the vendored code calls).
 */
public record ta_2(int Kga) {
    public static ta_2 Cj(int data) {
        return new ta_2(data);
    }
}
