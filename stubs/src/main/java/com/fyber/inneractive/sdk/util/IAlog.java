// Stands in for Fyber's IAlog under its obfuscated names: a is the log level (Android's Log
// priorities: 2 verbose ... 5 warn).
package com.fyber.inneractive.sdk.util;

public final class IAlog {

    public static int a;

    private IAlog() {
    }
}
