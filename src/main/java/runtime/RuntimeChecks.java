package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's runtime checks under the names the vendored code calls.
 */
public final class RuntimeChecks {
	private RuntimeChecks() {
	}

	public static void checkParameterNotNull(final Object value, final String name) {
		Intrinsics.checkNotNullParameter(value, name);
	}

	public static void markReified(final int id, final String typeParameter) {
		Intrinsics.reifiedOperationMarker(id, typeParameter);
	}
}
