// Stands in for the Adjust SDK's AdjustConfig: holds the app token, environment, log level and the
// attribution listener.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {

    final String appToken;
    final String environment;
    LogLevel logLevel;
    OnAttributionChangedListener attributionListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.attributionListener = listener;
    }
}
