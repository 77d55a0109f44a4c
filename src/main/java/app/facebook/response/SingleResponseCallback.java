/*
 * Turns a Graph response's JSON object into a DetailRecord via the owning SingleItemHandler and
 * reports it to that handler's listener.
 */
package app.facebook.response;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

import model.DetailRecord;

/**
 * 回應
 * 
 */
class SingleResponseCallback implements GraphRequest.Callback {

	final SingleItemHandler handler;

	SingleResponseCallback(SingleItemHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onCompleted(GraphResponse response) {
		// Stays null when the body is missing or parseDetail throws JSONException, so the listener
		// receives null in those cases.
		DetailRecord record = null;
		try {
			JSONObject json = response.getJSONObject();
			if (json == null) {
				handler.listener.onDetailLoaded(record);
				return;
			}
			record = handler.parseDetail(json);
		} catch (JSONException e) {
		}
		handler.listener.onDetailLoaded(record);
	}

}
