/*
 * Turns Facebook Graph API list responses into GraphItem objects for an ItemListListener. The
 * constructor builds a ListResponseCallback around this handler, and getCallback returns that same
 * callback for use in a GraphRequest. The package-visible results list and listener give that
 * callback access to them.
 */
package app.facebook.response;

import com.facebook.GraphRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import codec.ByteDecoder;
import model.GraphItem;

public class ItemListHandler {

	public interface ItemListListener {

		void onItemsLoaded(List<GraphItem> items);

	}

	ArrayList<GraphItem> results = new ArrayList<GraphItem>();

	ItemListListener listener;
	private GraphRequest.Callback mCallback;

	public ItemListHandler(ItemListListener listener) {
		this.listener = listener;
		mCallback = new ListResponseCallback(this);
	}

	/**
	 * Throws JSONException when a required field or the nested object is missing; the two fields
	 * read first are optional and stay null when absent.
	 */
	final GraphItem parseItem(JSONObject o) throws JSONException {
		String avatarUrl = null;
		if (o.has(ByteDecoder.decode(new byte[] {}, ""))) {
			avatarUrl = o.getString(ByteDecoder.decode(new byte[] {}, ""));
		}
		String ownerId = null;
		if (o.has(ByteDecoder.decode(new byte[] {}, ""))) {
			ownerId = o.getString(ByteDecoder.decode(new byte[] {}, ""));
		}
		String name = o.getString(ByteDecoder.decode(new byte[] {}, ""));
		String id = o.getString(ByteDecoder.decode(new byte[] {}, ""));
		JSONObject jsonProduct = o.getJSONObject(ByteDecoder.decode(new byte[] {}, ""));
		String thumbUrl = jsonProduct.getString(ByteDecoder.decode(new byte[] {}, ""));
		String sellerPrice = jsonProduct.getString(ByteDecoder.decode(new byte[] {}, ""));
		// The argument order differs from the read order: ownerId comes fourth, after id.
		return new GraphItem(avatarUrl, name, id, ownerId, thumbUrl, sellerPrice);
	}

	public GraphRequest.Callback getCallback() {
		return mCallback;
	}
}
