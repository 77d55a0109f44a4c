package com.facebook.share;

/**
 * Stand-in for the Facebook SDK's Sharer (facebook-common, not served): its Result, what a share
 * reports on success.
 */
public interface Sharer {

	final class Result {
	}
}
