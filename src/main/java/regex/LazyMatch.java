/*
 * Captures a MatchFinder, an input and a start index so that the search runs only when invoke is
 * called; the result may be null.
 */
package regex;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LazyMatch extends Lambda<RegexMatch> implements Function0<RegexMatch> {
	final MatchFinder finder;
	final CharSequence input;
	final int startIndex;

	LazyMatch(final MatchFinder finder, final CharSequence input, final int startIndex) {
	    super(0);
		this.finder = finder;
		this.input = input;
		this.startIndex = startIndex;
    }

	@Override
	@Nullable
	public final RegexMatch invoke() {
		return finder.find(this.input, this.startIndex);
	}
}
