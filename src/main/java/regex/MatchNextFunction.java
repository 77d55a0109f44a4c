/*
 * Function reference to RegexMatch.next, shared as INSTANCE: invoke checks that the match is not
 * null and returns whatever its next call gives, which may be null.
 */
package regex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function1;
import runtime.FunctionReferenceBase;
import runtime.RuntimeChecks;

final class MatchNextFunction extends FunctionReferenceBase implements Function1<RegexMatch, RegexMatch> {
	public static final MatchNextFunction INSTANCE = new MatchNextFunction();

	MatchNextFunction() {
	    // Arity 1, receiver class, member name and JVM signature describe the referenced method.
	    super(1, RegexMatch.class, "next", "next()Lkotlin/text/MatchResult;", 0);
    }

	@Override
	@Nullable
	public final RegexMatch invoke(@NotNull final RegexMatch match) {
		RuntimeChecks.checkParameterNotNull(match, "");
		return match.next();
	}
}
