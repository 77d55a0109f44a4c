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

	final SingleItemFetcher fetcher;

	SingleResponseCallback(SingleItemFetcher fetcher) {
		this.fetcher = fetcher;
	}

	@Override
	public void onCompleted(GraphResponse response) {
		DetailRecord record = null;
		try {
			JSONObject json = response.getJSONObject();
			if (json == null) {
				fetcher.listener.onDetailLoaded(record);
				return;
			}
			record = fetcher.parseDetail(json);
		} catch (JSONException e) {
		}
		fetcher.listener.onDetailLoaded(record);
	}

}
