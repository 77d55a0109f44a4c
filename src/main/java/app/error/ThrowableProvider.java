/*
 * Base type whose subclasses supply a Throwable through provideThrowable.
 */
package app.error;

public abstract class ThrowableProvider {
    protected ThrowableProvider() {
    }

    protected abstract Throwable provideThrowable();
}
