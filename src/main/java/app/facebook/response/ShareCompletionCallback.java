/*
 * Share callback that reports a successful share to a CompletionHandler's listener.
 */
package app.facebook.response;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

class ShareCompletionCallback implements FacebookCallback<Sharer.Result> {

	final CompletionHandler handler;
	final CompletionHandler.CompletionListener listener;

	ShareCompletionCallback(CompletionHandler handler, CompletionHandler.CompletionListener listener) {
		super();
		this.handler = handler;
		this.listener = listener;
	}

	@Override
	public void onSuccess(Sharer.Result result) {
		listener.onComplete();
	}

	/**
	 * Cancelled and failed shares are dropped, so the listener's onComplete is not called for
	 * them.
	 */
	@Override
	public void onCancel() {
		// nothing to do
	}

	@Override
	public void onError(FacebookException error) {
		// nothing to do
	}

}
