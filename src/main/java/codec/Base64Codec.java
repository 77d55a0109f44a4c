package codec;

import android.util.Base64;

/** Base64 data encoding over android.util.Base64. */
public final class Base64Codec {

	private Base64Codec() {
	}

	/**
	 * flags go to android.util.Base64 unchanged.
	 */
	public static byte[] decode(String input, int flags) {
		return Base64.decode(input, flags);
	}

	public static String encode(byte[] data) {
		// NO_WRAP keeps the output free of line breaks.
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
