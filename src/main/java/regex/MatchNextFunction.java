package regex;

import annotations.NotNull;
import annotations.Nullable;
import functions.UnaryFunction;
import runtime.FunctionReferenceBase;
import runtime.RuntimeChecks;

final class MatchNextFunction extends FunctionReferenceBase implements UnaryFunction<RegexMatch, RegexMatch> {
	public static final MatchNextFunction INSTANCE = new MatchNextFunction();

	MatchNextFunction() {
	    super(1, RegexMatch.class, "next", "next()Lkotlin/text/MatchResult;", 0);
    }

	@Override
	@Nullable
	public final RegexMatch invoke(@NotNull final RegexMatch p1) {
		RuntimeChecks.checkParameterNotNull(p1, "");
		return p1.next();
	}
}
