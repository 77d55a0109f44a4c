/*
 * Builds two callbacks around one completion listener, one for Graph requests and one for share
 * results, so callers can hand either to the Facebook SDK and receive onComplete from both paths.
 */
package app.facebook.response;

import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.share.Sharer;

/**
 * 等待 Facebook 回應完成
 */
public class CompletionHandler {

	public interface CompletionListener {
		
		/**
		 * 動作完成
		 */
		void onComplete();
	}
	
	private GraphRequest.Callback mCallback;
	private FacebookCallback<Sharer.Result> shareCallback;
	
	public CompletionHandler(CompletionListener listener) {
		mCallback = new CompletionGraphCallback(this, listener);
		shareCallback = new ShareCompletionCallback(this, listener);
	}
	
	public GraphRequest.Callback getRequestCallback() {
		return mCallback;
	}

	public FacebookCallback<Sharer.Result> getShareCallback() {
		return shareCallback;
	}

}
