/*
 * An enum is cast to FlagOption and matches when the stored flags, masked by the option's mask,
 * equal the option's value.
 */
package regex;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FlagMaskPredicate extends Lambda implements Function1 {
	final int flags;

	public FlagMaskPredicate(final int flags) {
	    super(1);
	    this.flags = flags;
    }

    @Override
    public Object invoke(final Object element) {
        return hasFlag(((Enum) element));
    }

	public final boolean hasFlag(final Enum element) {
		final FlagOption option = (FlagOption) element;
		// Example: flags 3, mask 1 and value 1 give 3 & 1 = 1, so the result is true.
		return ((flags & option.getMask()) == option.getValue());
	}
}
