package regex;

import java.util.Iterator;
import java.util.Set;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import runtime.RuntimeChecks;

public final class RegexKt {

    /**
     * Combines this set of flags into a single [Int].
     */
    public static final int combineFlags(final Iterable options) {
        return orFlags(options);
    }

    private static final int orFlags(final Iterable<? extends FlagOption> options) {
        var result = 0;
        final Iterator<? extends FlagOption> iterator = options.iterator();
        while(iterator.hasNext()) {
            result = (result | iterator.next().getValue());
        }

        return result;
    }

    // Not callable directly; always throws.
    private static final <T extends Enum<T> & FlagOption> Set<T> enumSetOf(final int flags) {
        RuntimeChecks.markReified(4, "");
        throw null;
    }

    /**
     * Translates a [MatchResult] produced by [Matcher] to a [RegexMatch], or null when nothing is found from [start].
     */
    private static final RegexMatch findAtInternal(final Matcher matcher, final int start, final CharSequence input) {
        return (!matcher.find(start)) ? null : new MatcherMatchResult(matcher, input);
    }

    /**
     * Converts [match] result of java.util.regex API to our [RegexMatch].
     *
     * @param matcher a Java [Matcher] object.
     */
    public static final RegexMatch findAt(final Matcher matcher, final int start, final CharSequence input) {
        return findAtInternal(matcher, start, input);
    }

    // Not callable directly; always throws.
    public static final Set enumSetFrom(final int flags) {
        enumSetOf(flags);
        throw null;
    }

    private static final RegexMatch matchEntireInternal(final Matcher matcher, final CharSequence input) {
        return (!matcher.matches()) ? null : new MatcherMatchResult(matcher, input);
    }

    /**
     * Converts [match] result of java.util.regex API to our [RegexMatch].
     *
     * @param matcher a Java [Matcher] object.
     */
    public static final RegexMatch matchEntire(final Matcher matcher, final CharSequence input) {
        return matchEntireInternal(matcher, input);
    }

    private static final IntRange toRangeInternal(final MatchResult matchResult) {
        return RangesKt.until(matchResult.start(), matchResult.end());
    }

    /**
     * Returns a range of indices in the original string where the match result was found.
     */
    public static final IntRange toRange(final MatchResult matchResult) {
        return toRangeInternal(matchResult);
    }

    private static final IntRange groupRangeInternal(final MatchResult matchResult, final int index) {
        return RangesKt.until(matchResult.start(index), matchResult.end(index));
    }

    /**
     * Returns a range of indices in the original string where the match group was captured.
     */
    public static final IntRange groupRange(final MatchResult matchResult, final int index) {
        return groupRangeInternal(matchResult, index);
    }
}
