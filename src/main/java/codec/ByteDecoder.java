package codec;

/**
 * Stand-in for the app's hidden-string decoder. The text it decoded is not part of this source:
 * every call site hands it an empty array, so it decodes nothing and returns "".
 */
public final class ByteDecoder {

	private ByteDecoder() {
	}

	public static String decode(byte[] data, String key) {
		return "";
	}
}
