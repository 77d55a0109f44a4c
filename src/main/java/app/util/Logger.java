/*
 * Wraps android.util.Log so each method logs only while the static DEBUG flag, false by default,
 * is true. One-argument v uses the decoded TAG, one-argument d and e pass an empty tag, and
 * two-argument forms pass the caller's tag.
 */
package app.util;

import android.util.Log;

import codec.ByteDecoder;

public class Logger
{
	private static boolean DEBUG;
	private static String TAG = ByteDecoder.decode(new byte[] {}, "");
	
	public static void v(String msg)
	{
		if(DEBUG)
		{
			Log.v(TAG, msg);
		}
	}

	public static void d(String msg)
	{
		if(DEBUG)
		{
			Log.d("", msg);
		}
	}

	public static void e(String msg)
	{
		if(DEBUG)
		{
			Log.e("", msg);
		}
	}

	public static void v(String tag, String msg)
	{
		if(DEBUG)
		{
			Log.v(tag, msg);
		}
	}

	public static void d(String tag, String msg)
	{
		if(DEBUG)
		{
			Log.d(tag, msg);
		}
	}

	public static void e(String tag, String msg)
	{
		if(DEBUG)
		{
			Log.e(tag, msg);
		}
	}
}
