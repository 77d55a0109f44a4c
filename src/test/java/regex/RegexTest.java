/*
 * Tests the regex helpers built on java.util.regex. Option enums are combined into Pattern flags
 * and filtered back out by mask. Single and whole-input matches come back as match objects or
 * null. Successive matches are walked lazily, and groups are read by index and by name.
 */
package regex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.ranges.RangesKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegexTest {
	/**
	 * Each option pairs a value with a mask, so one flag bit can stand for two options:
	 * CASE_SENSITIVE is the value 0 under the CASE_INSENSITIVE mask.
	 */
	enum Option implements FlagOption {
		IGNORE_CASE(Pattern.CASE_INSENSITIVE, Pattern.CASE_INSENSITIVE),
		CASE_SENSITIVE(0, Pattern.CASE_INSENSITIVE),
		DOT_ALL(Pattern.DOTALL, Pattern.DOTALL),
		MULTILINE(Pattern.MULTILINE, Pattern.MULTILINE);

		final int value;
		final int mask;

		Option(int value, int mask) {
			this.value = value;
			this.mask = mask;
		}

		@Override public int getValue() {
			return value;
		}

		@Override public int getMask() {
			return mask;
		}
	}

	@Test
	public void flagsCombineIntoPatternFlagsAndFilterBack() {
		final int flags = RegexKt.combineFlags(EnumSet.of(Option.IGNORE_CASE, Option.DOT_ALL));
		assertTrue(Pattern.compile("a.b", flags).matcher("A\nB").matches());
		// The filter keeps an option when flags & mask equals its value. With
		// CASE_INSENSITIVE|DOTALL, DOT_ALL gives DOTALL == DOTALL, and MULTILINE gives 0, which is
		// not MULTILINE. CASE_SENSITIVE gives CASE_INSENSITIVE, which is not 0, while with flags 0
		// it gives 0 == 0.
		final FlagMaskFilter filter = new FlagMaskFilter(flags);
		assertEquals(true, filter.invoke(Option.DOT_ALL));
		assertEquals(false, filter.invoke(Option.MULTILINE));
		assertEquals(false, filter.invoke(Option.CASE_SENSITIVE));
		assertEquals(true, new FlagMaskFilter(0).invoke(Option.CASE_SENSITIVE));
	}

	@Test
	public void findAtAndMatchEntireGiveAMatchOrNull() {
		final String input = "ab12cd345";
		final Matcher m = Pattern.compile("\\d+").matcher(input);
		// Searching "ab12cd345" from index 3 finds "2", so the range is 3 until 4. Index 9 equals
		// the input length and finds nothing.
		assertNotNull(RegexKt.findAt(m, 3, input));
		assertEquals(RangesKt.until(3, 4), RegexKt.toRange(m));
		assertNull(RegexKt.findAt(m, 9, input));
		assertNull(RegexKt.matchEntire(m, input));
		assertNotNull(RegexKt.matchEntire(Pattern.compile("\\w+").matcher(input), input));
	}

	@Test
	public void nextWalksAllMatchesSteppingOverEmptyOnes() {
		final MatchFinder finder = (in, start) -> RegexKt.findAt(Pattern.compile("\\d*").matcher(in), start, in);
		final List<Integer> starts = new ArrayList<>();
		// On "a1b", \d* matches empty at 0, "1" at 1, then empty at 2 and again at 3. Getting "1"
		// right after the empty match at 0 shows the walk moves one character forward after an
		// empty match, and it ends after the one at the input length.
		for (RegexMatch r = new LazyMatch(finder, "a1b", 0).invoke(); r != null; r = MatchNextFunction.INSTANCE.invoke(r)) {
			starts.add(MatcherMatchResult.getMatcher((MatcherMatchResult) r).start());
		}
		assertEquals(Arrays.asList(0, 1, 2, 3), starts);
	}

	@Test
	public void groupsReadByIndexAndByName() {
		final Matcher m = Pattern.compile("(?<a>x)|(?<b>y)").matcher("y");
		final MatcherMatchResult match = (MatcherMatchResult) RegexKt.matchEntire(m, "y");
		final IndexedGroupCollection values = new IndexedGroupCollection(match);
		// Group a took no part in the match, so the index view gives "" for it. contains(1) is
		// false because the elements are strings.
		assertEquals(Arrays.asList("y", "", "y"), values);
		assertEquals(1, values.indexOf(""));
		assertFalse(values.contains(1));

		final MatchGroupCollection groups = new MatchGroupCollection(match);
		final MatchGroup y = new MatchGroup("y", RangesKt.until(0, 1));
		// The group view gives null for the unmatched group and MatchGroup values for the rest.
		// That is why contains(null) is true and contains("y") is false.
		assertEquals(Arrays.asList(y, null, y), new ArrayList<>(groups));
		assertEquals(y, groups.get("b"));
		assertNull(groups.get("a"));
		assertTrue(groups.contains(null));
		assertFalse(groups.contains("y"));
		assertThrows(NullPointerException.class, () -> groups.get((String) null));
	}
}
