/*
 * Graph request callback that signals completion to a CompletionHandler's listener.
 */
package app.facebook.response;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

/**
 * 完成回應
 */
class CompletionGraphCallback implements GraphRequest.Callback {

	final CompletionHandler handler;
	final CompletionHandler.CompletionListener listener;

	CompletionGraphCallback(CompletionHandler handler, CompletionHandler.CompletionListener listener) {
		super();
		this.handler = handler;
		this.listener = listener;
	}

	/**
	 * Notifies the listener on every completed request without inspecting the response, so error
	 * responses also count as complete.
	 */
	@Override
	public void onCompleted(GraphResponse response) {
		listener.onComplete();
	}

}
