/*
 * Holds one offerwall per network and creates each only when its key in ServerConfig is non-empty.
 * This makes init, showIronSource and showTapjoy do nothing for an unconfigured network. The
 * manager's own show and onStart are empty, so callers choose a network through the two show
 * methods after init.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.zalletro.retrain.ServerConfig;

import ads.OfferwallBase;

public class OfferwallManager
extends OfferwallBase
{
	private IronSourceOfferwall ironSource;
	private TapjoyOfferwall tapjoy;
	
	public OfferwallManager ( Activity activity )
	{
		super( activity );
		
		// Keys are read once here, so a key set in ServerConfig after construction is not picked
		// up by this instance.
		if ( !TextUtils.isEmpty( ServerConfig.ironSourceAppKey ) ) this.ironSource = new IronSourceOfferwall( activity );
		if ( !TextUtils.isEmpty( ServerConfig.tapjoySdkKey ) ) this.tapjoy = new TapjoyOfferwall( activity );
	}

	public void onStart()
	{
	}
	
	@Override
	public void init()
	{
		if ( this.ironSource != null ) this.ironSource.init();
		if ( this.tapjoy != null ) this.tapjoy.init();
	}

	@Override
	public void show()
	{
	}

	public void showIronSource()
	{
		if ( this.ironSource != null ) this.ironSource.show();
	}

	public void showTapjoy()
	{
		if ( this.tapjoy != null ) this.tapjoy.show();
	}
}
