package regex;

import kotlin.ranges.IntRange;

/**
 * A captured group: its value and the range of indices where it was found.
 */
public record MatchGroup(String value, IntRange range) {
}
