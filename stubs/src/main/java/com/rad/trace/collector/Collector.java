// Stands in for the com.rad crash SDK's ("trace") report collector plugin type. Only isEnabled is
// called: enabled under every config, as TracePlugin.DefaultImpls gives.
package com.rad.trace.collector;

import config.StartupConfig;

import trace.plugin.TracePlugin;

public interface Collector extends TracePlugin {
    @Override
    default boolean isEnabled(StartupConfig config) {
        return TracePlugin.DefaultImpls.isEnabled(this, config);
    }
}
