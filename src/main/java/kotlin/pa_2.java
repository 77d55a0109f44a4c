package kotlin;

/**
 * UByte: an unsigned value boxed over its signed byte storage (the mangled name the vendored code calls).
 */
public record pa_2(byte Kga) {
    public static pa_2 r(byte data) {
        return new pa_2(data);
    }
}
