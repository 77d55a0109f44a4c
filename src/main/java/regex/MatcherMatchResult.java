package regex;

import java.util.regex.Matcher;

/**
 * A match held by the java.util.regex [Matcher] that found it in [input].
 */
final class MatcherMatchResult implements RegexMatch {
	private final Matcher matcher;
	private final CharSequence input;

	MatcherMatchResult(final Matcher matcher, final CharSequence input) {
		this.matcher = matcher;
		this.input = input;
	}

	static Matcher getMatcher(final MatcherMatchResult result) {
		return result.matcher;
	}

	/**
	 * Searches on from the end of this match; after an empty match it starts one index further.
	 */
	@Override
	public RegexMatch next() {
		final int nextIndex = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
		return nextIndex <= input.length() ? RegexKt.findAt(matcher.pattern().matcher(input), nextIndex, input) : null;
	}
}
