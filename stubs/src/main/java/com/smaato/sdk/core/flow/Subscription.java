// Stand-in for the Smaato SDK's Subscription: the downstream asks for n values or cancels.
package com.smaato.sdk.core.flow;

public interface Subscription {
    void request(long n);

    void cancel();
}
