/*
 * Turns a Facebook Graph API response for one item into a DetailRecord for a SingleItemListener.
 * The constructor's SingleResponseCallback holds this handler, and getCallback hands out that same
 * callback.
 */
package app.facebook.response;

import android.net.Uri;

import com.facebook.GraphRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import codec.ByteDecoder;
import model.DetailRecord;

public class SingleItemHandler {

	public interface SingleItemListener {

		void onDetailLoaded(DetailRecord item);

	}

	SingleItemListener listener;
	private GraphRequest.Callback mCallback;

	public SingleItemHandler(SingleItemListener listener) {
		this.listener = listener;
		mCallback = new SingleResponseCallback(this);
	}

	/**
	 * Only coverId is optional; any other missing key, nested object or array throws JSONException
	 * to the caller.
	 */
	final DetailRecord parseDetail(JSONObject json) throws JSONException {
		String coverUrl = json
				.getJSONObject(ByteDecoder.decode(new byte[] {}, ""))
				.getJSONObject(ByteDecoder.decode(new byte[] {}, ""))
				.getString(ByteDecoder.decode(new byte[] {}, ""));
		// The cover url is kept both as a parsed Uri and as the raw string.
		Uri imageUrl = Uri.parse(coverUrl);
		String itemId = json.getString(ByteDecoder.decode(new byte[] {}, ""));
		String ownerId = json.getString(ByteDecoder.decode(new byte[] {}, ""));
		String coverId = null;
		if (json.has(ByteDecoder.decode(new byte[] {}, ""))) {
			coverId = json.getString(ByteDecoder.decode(new byte[] {}, ""));
		}
		// Builds one text block: a decoded prefix, then for each array entry two of its fields
		// joined by a decoded separator, with each entry ending in a newline; an empty array
		// leaves just the prefix.
		StringBuilder buffer = new StringBuilder();
		JSONArray colorArray = json.getJSONObject(ByteDecoder.decode(new byte[] {}, ""))
				.getJSONArray(ByteDecoder.decode(new byte[] {}, ""));
		buffer.append(ByteDecoder.decode(new byte[] {}, ""));
		for (int i = 0; i < colorArray.length(); i++) {
			// get returns any JSON value, which StringBuilder appends through its string form.
			buffer.append(colorArray.getJSONObject(i).get(ByteDecoder.decode(new byte[] {}, "")));
			buffer.append(ByteDecoder.decode(new byte[] {}, ""));
			buffer.append(colorArray.getJSONObject(i).get(ByteDecoder.decode(new byte[] {}, "")));
			buffer.append("\n");
		}
		String sales = buffer.toString();
		return new DetailRecord(imageUrl, coverUrl, itemId, ownerId, coverId, sales);
	}

	public GraphRequest.Callback getCallback() {
		return mCallback;
	}

}
