// Stand-in for the Smaato SDK's Function1: a one-argument mapping (not Kotlin's Function1).
package com.smaato.sdk.core.flow;

public interface Function1<T, R> {
    R apply(T t);
}
