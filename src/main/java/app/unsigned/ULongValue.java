package app.unsigned;

/**
 * An unsigned long held in its signed storage, in place of Kotlin's ULong (an inline class that Java source
 * can't box or unbox).
 */
public record ULongValue(long data) {
    public static ULongValue box(long data) {
        return new ULongValue(data);
    }
}
