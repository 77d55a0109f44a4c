package regex;

import annotations.Nullable;
import functions.Supplier;
import runtime.LambdaBase;

final class LazyMatch extends LambdaBase<RegexMatch> implements Supplier<RegexMatch> {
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
