/*
 * Handles the events of one placement request made by TapjoyOfferwall.show. A successful request
 * clears the loading state and then displays the content. A failed request logs the error message
 * and clears the loading state. Dismiss, ready, show, purchase and reward events are only logged,
 * and clicks are ignored.
 */
package app.ads;

import android.util.Log;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

import codec.ByteDecoder;

class TapjoyPlacementCallback
implements TJPlacementListener
{
	final TapjoyOfferwall tapjoy;

	TapjoyPlacementCallback ( TapjoyOfferwall tapjoy )
	{
		this.tapjoy = tapjoy;
	}

	@Override
	public void onContentDismiss( TJPlacement placement )
	{
		Log.d( ByteDecoder.decode(  new byte [] {  }, "" ), ByteDecoder.decode(  new byte [] {  }, "" ) );
	}

	@Override
	public void onContentReady( TJPlacement placement )
	{
		Log.d( ByteDecoder.decode(  new byte [] {  }, "" ), ByteDecoder.decode(  new byte [] {  }, "" ) );
	}

	@Override
	public void onContentShow( TJPlacement placement )
	{
		Log.d( ByteDecoder.decode(  new byte [] {  }, "" ), ByteDecoder.decode(  new byte [] {  }, "" ) + placement.getName() );
	}

	@Override
	public void onPurchaseRequest( TJPlacement placement, TJActionRequest request, String productId )
	{
		Log.d( ByteDecoder.decode(  new byte [] {  }, "" ), ByteDecoder.decode(  new byte [] {  }, "" ) );
	}

	@Override
	public void onRewardRequest( TJPlacement placement, TJActionRequest request, String itemId, int quantity )
	{
		// The reward item and quantity are not logged or stored; only a fixed message is written.
		Log.d( ByteDecoder.decode(  new byte [] {  }, "" ), ByteDecoder.decode(  new byte [] {  }, "" ) );
	}

	@Override
	public void onClick( TJPlacement placement )
	{
		
	}

	@Override
	public void onRequestFailure( TJPlacement placement, TJError error )
	{
		Log.d( ByteDecoder.decode(  new byte [] {  }, "" ), ByteDecoder.decode(  new byte [] {  }, "" ) + error.message );
		// Clearing the loading state here matters because no content will follow a failed request,
		// so no later event would clear it.
		this.tapjoy.hideLoading();
	}

	@Override
	public void onRequestSuccess( TJPlacement placement )
	{
		// The loading state is cleared before showContent, so it is gone by the time the
		// placement's content appears.
		this.tapjoy.hideLoading();
		placement.showContent();
	}
}
