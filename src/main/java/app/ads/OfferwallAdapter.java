/*
 * Receives IronSource offerwall callbacks for one IronSourceOfferwall and calls its hideLoading
 * when the offerwall opens, closes or fails to show. This way the loading state started in show is
 * cleared on each of those outcomes. Availability changes are only logged.
 */
package app.ads;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import codec.ByteDecoder;

class OfferwallAdapter
implements OfferwallListener
{
	final IronSourceOfferwall offerwall;
	
	OfferwallAdapter ( IronSourceOfferwall offerwall )
	{
		this.offerwall = offerwall;
	}

	@Override
	public void onOfferwallAvailable( boolean isAvailable )
	{
		Log.d( ByteDecoder.decode(  new byte [] {  }, "" ), ByteDecoder.decode(  new byte [] {  }, "" ) + isAvailable );
	}

	@Override
	public void onOfferwallClosed()
	{
		this.offerwall.hideLoading();
	}
	
	@Override
	public void onOfferwallOpened()
	{
		this.offerwall.hideLoading();
	}

	@Override
	public void onOfferwallShowFailed( IronSourceError error )
	{
		// The SDK's error message is logged before the loading state is cleared.
		Log.d( ByteDecoder.decode(  new byte [] {  }, "" ), ByteDecoder.decode(  new byte [] {  }, "" ) + error.getErrorMessage() );
		this.offerwall.hideLoading();
	}

	@Override
	public void onGetOfferwallCreditsFailed( IronSourceError error )
	{
	}

	@Override
	public boolean onOfferwallAdCredited( int credits, int totalCredits, boolean totalCreditsFlag )
	{
		return false;
	}
}
