// Stands in for AppLovin MAX's MaxAdapterError: an error an adapter reports to MAX (its code and
// message are not read here).
package com.applovin.mediation.adapter;

public class MaxAdapterError {

    public static final MaxAdapterError BAD_REQUEST = new MaxAdapterError(-5203, "Bad Request");
    public static final MaxAdapterError INVALID_CONFIGURATION = new MaxAdapterError(-5202, "Invalid Configuration");
    public static final MaxAdapterError AD_DISPLAY_FAILED = new MaxAdapterError(-4205, "Ad Display Failed");

    public MaxAdapterError(int errorCode, String errorMessage) {
    }
}
