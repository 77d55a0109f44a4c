/*
 * Receives the result of the Tapjoy connect started in TapjoyOfferwall.init and only logs success
 * or failure. TapjoyOfferwall.show checks Tapjoy.isConnected itself rather than waiting on this
 * callback.
 */
package app.ads;

import android.util.Log;

import com.tapjoy.TJConnectListener;

import codec.ByteDecoder;

class TapjoyConnectCallback
implements TJConnectListener
{
	final TapjoyOfferwall tapjoy;

	TapjoyConnectCallback ( TapjoyOfferwall tapjoy )
	{
		this.tapjoy = tapjoy;
	}

	@Override
	public void onConnectFailure()
	{
		Log.d( ByteDecoder.decode(  new byte [] {  }, "" ), ByteDecoder.decode(  new byte [] {  }, "" ) );
	}

	@Override
	public void onConnectSuccess()
	{
		Log.d( ByteDecoder.decode(  new byte [] {  }, "" ), ByteDecoder.decode(  new byte [] {  }, "" ) );
	}
}
