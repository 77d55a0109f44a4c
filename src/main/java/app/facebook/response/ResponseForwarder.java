/*
 * Wraps a ResponseListener in a Graph request callback so each completed request's raw response
 * reaches that listener.
 */
package app.facebook.response;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public class ResponseForwarder {

	public interface ResponseListener {
		/**
		 * Response 已到達
		 * 
		 * @param response
		 * @see GraphRequest.Callback#onCompleted(GraphResponse)
		 */
		void onResult(GraphResponse response);
	}

	private GraphRequest.Callback mCallback;

	public ResponseForwarder(ResponseListener listener) {
		super();
		// The callback is built once here; getCallback returns this same instance on every call.
		mCallback = new ForwardCallback(this, listener);
	}

	public GraphRequest.Callback getCallback() {
		return mCallback;
	}

}
