/*
 * Graph request callback that hands each completed response, unchanged, to a ResponseForwarder's
 * listener.
 */
package app.facebook.response;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

/**
 * 把 Facebook 的回應轉發給 observer
 * 
 */
class ForwardCallback implements GraphRequest.Callback {

	final ResponseForwarder forwarder;
	final ResponseForwarder.ResponseListener listener;

	ForwardCallback(ResponseForwarder forwarder, ResponseForwarder.ResponseListener listener) {
		super();
		this.forwarder = forwarder;
		this.listener = listener;
	}

	/**
	 * Passes the raw response through, leaving success and error handling to the listener.
	 */
	@Override
	public void onCompleted(GraphResponse response) {
		listener.onResult(response);
	}

}
