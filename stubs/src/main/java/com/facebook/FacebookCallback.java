// Stand-in for the Facebook SDK's FacebookCallback (facebook-common, not served; facebook-core is):
// the outcome of a Facebook dialog or login.
package com.facebook;

public interface FacebookCallback<RESULT> {

	void onSuccess(RESULT result);

	void onCancel();

	void onError(FacebookException error);
}
