/*
 * Connects Tapjoy with the app's user id as a connect flag and opens an offerwall placement on
 * request. init starts the connect, whose result goes to TapjoyConnectCallback. show requests
 * content only once Tapjoy reports being connected. The outcome of that request reaches
 * TapjoyPlacementCallback, which clears the loading state and, on success, shows the content.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.zalletro.retrain.App;
import com.zalletro.retrain.ServerConfig;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import codec.ByteDecoder;
import ads.OfferwallBase;

public class TapjoyOfferwall
extends OfferwallBase
{
	public TapjoyOfferwall ( Activity activity )
	{
		super( activity );
	}

	@Override
	public void init()
	{
		// Any exception from building the flags or connecting is printed and swallowed, so init
		// always returns normally.
		try
		{
			Hashtable<String, String> connectFlags = new Hashtable<String, String>();
			connectFlags.put( ByteDecoder.decode(  new byte [] {  }, "" ), App.UID );
			Tapjoy.connect( this.activity, ServerConfig.tapjoySdkKey, connectFlags, new TapjoyConnectCallback( this ) );
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}

	@Override
	public void show()
	{
		Log.d( ByteDecoder.decode(  new byte [] {  }, "" ), ByteDecoder.decode(  new byte [] {  }, "" ) + Tapjoy.isConnected() );
		Log.d( ByteDecoder.decode(  new byte [] {  }, "" ), ByteDecoder.decode(  new byte [] {  }, "" ) + Tapjoy.isConnected() );
		// The user id is set on every show, before the connection check, and so is set even when
		// nothing is shown.
		Tapjoy.setUserID( App.UID );
		// When not connected, show calls neither showLoading nor the placement, leaving no loading
		// state to clear.
		if ( Tapjoy.isConnected() )
		{
			showLoading();
			TJPlacement placement = Tapjoy.getPlacement( ByteDecoder.decode(  new byte [] {  }, "" ), new TapjoyPlacementCallback( this ) );
			placement.requestContent();
		}
	}
}
