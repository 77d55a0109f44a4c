// Stands in for AppLovin MAX's MaxError: why a load or a display failed.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();

    String getAdLoadFailureInfo();
}
