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

	final ItemListFetcher fetcher;

	ListResponseCallback(ItemListFetcher fetcher) {
		super();
		this.fetcher = fetcher;
	}

	@Override
	public void onCompleted(GraphResponse response) {
		try {
			JSONObject json = response.getJSONObject();
			if (json == null) {
				fetcher.listener.onItemsLoaded(fetcher.results);
				return;
			}
			JSONArray arr = json.getJSONArray(ByteDecoder.decode(new byte[] {
					7, 80, 22 , 80}, ""));
			for (int i = 0; i < arr.length(); ++i) {
				JSONObject o = arr.getJSONObject(i);
				GraphItem item = fetcher.parseItem(o);
				if (item != null) {
					fetcher.results.add(item);
				}
			}
		} catch (JSONException e) {
			// do nothing
		}
		fetcher.listener.onItemsLoaded(fetcher.results);
	}

}
