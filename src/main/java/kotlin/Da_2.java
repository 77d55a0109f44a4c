package kotlin;

/**
 * UShort: an unsigned value boxed over its signed short storage (the mangled name the vendored code calls).
 */
public record Da_2(short Kga) {
    public static Da_2 c(short data) {
        return new Da_2(data);
    }
}
