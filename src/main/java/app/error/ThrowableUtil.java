package app.error;

public final class ThrowableUtil {
    private ThrowableUtil() {
    }

    public static Throwable getThrowable(ThrowableProvider throwable) {
        return throwable.provideThrowable();
    }
}
