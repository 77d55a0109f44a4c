// Stands in for AppLovin MAX's MaxAdapterResponseParameters: what MAX hands an adapter to load or show an ad.
package com.applovin.mediation.adapter.parameters;

import android.os.Bundle;

public interface MaxAdapterResponseParameters {

    Bundle getCustomParameters();

    String getThirdPartyAdPlacementId();
}
