package kotlin;

/**
 * ULong: an unsigned value boxed over its signed long storage (the mangled name the vendored code calls).
 */
public record xa_2(long Kga) {
    public static xa_2 Kd(long data) {
        return new xa_2(data);
    }
}
