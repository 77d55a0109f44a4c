/*
 * Turns a Graph response's item array into GraphItem objects via the owning ItemListHandler,
 * appending them to its shared results list and reporting that list to the listener even when the
 * body is missing or is malformed JSON.
 */
package app.facebook.response;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import codec.ByteDecoder;
import model.GraphItem;

/**
 * Facebook 回應後呼叫: 回覆
 */
class ListResponseCallback implements GraphRequest.Callback {

	final ItemListHandler handler;

	ListResponseCallback(ItemListHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onCompleted(GraphResponse response) {
		try {
			JSONObject json = response.getJSONObject();
			if (json == null) {
				handler.listener.onItemsLoaded(handler.results);
				return;
			}
			JSONArray arr = json.getJSONArray(ByteDecoder.decode(new byte[] {
					7, 80, 22 , 80}, ""));
			for (int i = 0; i < arr.length(); ++i) {
				JSONObject o = arr.getJSONObject(i);
				GraphItem item = handler.parseItem(o);
				// Entries the handler cannot parse come back null and are skipped.
				if (item != null) {
					handler.results.add(item);
				}
			}
		} catch (JSONException e) {
			// do nothing
		}
		// Reached after success or a JSON error, so a failure midway reports the items added
		// before it.
		handler.listener.onItemsLoaded(handler.results);
	}

}
