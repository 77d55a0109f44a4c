package regex;

import annotations.Nullable;
import functions.UnaryFunction;
import runtime.LambdaBase;

final class GroupIndexMapper extends LambdaBase implements UnaryFunction {
	final MatchGroupCollection collection;

	GroupIndexMapper(final MatchGroupCollection collection) {
	    super(1);
	    this.collection = collection;
    }

	@Override
	public Object invoke(final Object p1) {
		return invoke(((Number) p1).intValue());
	}

	@Nullable
	public final MatchGroup invoke(final int p1) {
		return collection.get(p1);
	}
}
