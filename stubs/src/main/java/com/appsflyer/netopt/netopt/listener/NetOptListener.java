// Stands in for the NetOpt SDK's NetOptListener: told when the network-optimisation (consent) state
// changes.
package com.appsflyer.netopt.netopt.listener;

public interface NetOptListener {
    void X(boolean enabled);
}
