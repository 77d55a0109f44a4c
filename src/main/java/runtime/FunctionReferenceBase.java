package runtime;

/**
 * Base of a compiled function reference. Arity, owner, name, JVM signature and flags describe the
 * referenced function for reflection; nothing here reflects on it, so none of them is kept.
 */
public abstract class FunctionReferenceBase {
	protected FunctionReferenceBase(final int arity, final Class<?> owner, final String name, final String signature, final int flags) {
	}
}
