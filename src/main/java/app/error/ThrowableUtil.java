/*
 * Same-package helper that exposes a provider's protected provideThrowable result.
 */
package app.error;

public final class ThrowableUtil {
    private ThrowableUtil() {
    }

    public static Throwable getThrowable(ThrowableProvider provider) {
        return provider.provideThrowable();
    }
}
