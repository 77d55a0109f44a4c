/*
 * Connects the IronSource offerwall to the app's user id and opens it on request. init must run
 * before show, since init passes the SDK key and user id and registers an OfferwallAdapter that
 * clears the loading state show begins.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.zalletro.retrain.App;
import com.zalletro.retrain.ServerConfig;

import codec.ByteDecoder;
import ads.OfferwallBase;

public class IronSourceOfferwall
extends OfferwallBase
{
	public IronSourceOfferwall ( Activity activity )
	{
		super( activity );
	}

	@Override
	public void init()
	{
		Log.d( ByteDecoder.decode(  new byte [] {  }, "" ), ByteDecoder.decode(  new byte [] {  }, "" ) + App.UID );
		IronSource.setUserId( App.UID );
		IronSource.init( this.activity, ServerConfig.ironSourceAppKey, IronSource.AD_UNIT.OFFERWALL );
		IronSource.setOfferwallListener( new OfferwallAdapter( this ) );
	}

	@Override
	public void show()
	{
		// When the SDK reports no offerwall, show returns without calling showLoading, so no
		// loading state is left waiting for a callback.
		if ( IronSource.isOfferwallAvailable() )
		{
			showLoading();
			IronSource.showOfferwall();
		}
	}
}
