// Stands in for the com.rad crash SDK's ("trace") report sender plugin type: only isEnabled is called.
package com.rad.trace.sender;

import trace.plugin.TracePlugin;

public interface Sender extends TracePlugin {
}
