/*
 * Groups seven fixed integer codes as compile-time constants and keeps one shared instance behind
 * a private constructor, so callers read the codes without creating an object.
 */
package ads.codes;

import org.jetbrains.annotations.NotNull;

public final class AdCodes {

    public static final int codeTwo = 2;
    public static final int codeThree = 3;
    public static final int code94 = 94;
    public static final int code287 = 287;
    public static final int code42 = 42;
    public static final int codeFive = 5;
    public static final int codeFour = 4;

    @NotNull
    public static final AdCodes instance = new AdCodes();

    private AdCodes() {}
}
