package app.unsigned;

/**
 * An unsigned short held in its signed storage, in place of Kotlin's UShort (an inline class that Java source
 * can't box or unbox).
 */
public record UShortValue(short data) {
    public static UShortValue box(short data) {
        return new UShortValue(data);
    }
}
