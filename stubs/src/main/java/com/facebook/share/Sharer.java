// Stand-in for the Facebook SDK's Sharer (facebook-common, not served): its Result, what a share
// reports on success.
package com.facebook.share;

public interface Sharer {

	final class Result {
	}
}
