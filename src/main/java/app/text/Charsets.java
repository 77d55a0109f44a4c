package app.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

final class Charsets
{
	// LineReader scans bytes for CR and LF, so only a one-byte charset fits
	static final Charset ASCII = StandardCharsets.US_ASCII;

	private Charsets () {}
}
