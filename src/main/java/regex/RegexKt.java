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
    public static final int combineFlags(final Iterable $this$combineFlags) {
        return orFlags($this$combineFlags);
    }

    private static final int orFlags(final Iterable<? extends FlagOption> $this$orFlags) {
        var result = 0;
        final Iterator<? extends FlagOption> iterator = $this$orFlags.iterator();
        while(iterator.hasNext()) {
            var element = iterator.next();
            var it = ((FlagOption)element);
            var acc = result;
            result = (acc | it.getValue());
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
    private static final RegexMatch findAtInternal(final Matcher $this$findAtInternal, final int start, final CharSequence input) {
        return (!$this$findAtInternal.find(start)) ? null : new MatcherMatchResult($this$findAtInternal, input);
    }

    /**
     * Converts [match] result of java.util.regex API to our [RegexMatch].
     *
     * @receiver a Java [Matcher] object.
     */
    public static final RegexMatch findAt(final Matcher $this$findAt, final int start, final CharSequence input) {
        return findAtInternal($this$findAt, start, input);
    }

    // Not callable directly; always throws.
    public static final Set enumSetFrom(final int $this$enumSetFrom) {
        enumSetOf($this$enumSetFrom);
        throw null;
    }

    private static final RegexMatch matchEntireInternal(final Matcher $this$matchEntireInternal, final CharSequence input) {
        return (!$this$matchEntireInternal.matches()) ? null : new MatcherMatchResult($this$matchEntireInternal, input);
    }

    /**
     * Converts [match] result of java.util.regex API to our [RegexMatch].
     *
     * @receiver a Java [Matcher] object.
     */
    public static final RegexMatch matchEntire(final Matcher $this$matchEntire, final CharSequence input) {
        return matchEntireInternal($this$matchEntire, input);
    }

    private static final IntRange toRangeInternal(final MatchResult $this$toRangeInternal) {
        return RangesKt.until($this$toRangeInternal.start(), $this$toRangeInternal.end());
    }

    /**
     * Returns a range of indices in the original string where the match result was found.
     */
    public static final IntRange toRange(final MatchResult $this$toRange) {
        return toRangeInternal($this$toRange);
    }

    private static final IntRange groupRangeInternal(final MatchResult $this$groupRangeInternal, final int index) {
        return RangesKt.until($this$groupRangeInternal.start(index), $this$groupRangeInternal.end(index));
    }

    /**
     * Returns a range of indices in the original string where the match group was captured.
     */
    public static final IntRange groupRange(final MatchResult $this$groupRange, final int index) {
        return groupRangeInternal($this$groupRange, index);
    }
}
