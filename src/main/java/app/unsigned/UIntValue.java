package app.unsigned;

/**
 * An unsigned int held in its signed storage, in place of Kotlin's UInt (an inline class that Java source
 * can't box or unbox).
 */
public record UIntValue(int data) {
    public static UIntValue box(int data) {
        return new UIntValue(data);
    }
}
