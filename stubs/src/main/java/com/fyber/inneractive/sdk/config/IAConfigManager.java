// Stands in for Fyber's IAConfigManager under its obfuscated names: the instance K and its app spot
// id field v.
package com.fyber.inneractive.sdk.config;

public final class IAConfigManager {

    public static final IAConfigManager K = new IAConfigManager();

    public String v;

    private IAConfigManager() {
    }
}
