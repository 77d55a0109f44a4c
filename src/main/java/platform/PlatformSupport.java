package platform;

import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import regex.MatchGroup;

/**
 * Reads a named group from a java.util.regex [Matcher].
 */
public final class PlatformSupport {
	public static final PlatformSupport IMPLEMENTATION = new PlatformSupport();

	/**
	 * Returns the group called [name], or null when it did not take part in the match.
	 */
	public MatchGroup getMatchGroup(final Matcher matcher, final String name) {
		final IntRange range = RangesKt.until(matcher.start(name), matcher.end(name));
		return range.getStart() >= 0 ? new MatchGroup(matcher.group(name), range) : null;
	}
}
