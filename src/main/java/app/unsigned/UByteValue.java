package app.unsigned;

/**
 * An unsigned byte held in its signed storage, in place of Kotlin's UByte (an inline class that Java source
 * can't box or unbox).
 */
public record UByteValue(byte data) {
    public static UByteValue box(byte data) {
        return new UByteValue(data);
    }
}
