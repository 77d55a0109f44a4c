// Stand-in for the Smaato SDK's Flow: the base of the operators, handing each Subscriber to subscribeActual.
package com.smaato.sdk.core.flow;

import androidx.annotation.NonNull;

public abstract class Flow<T> implements Publisher<T> {

    @Override
    public final void subscribe(@NonNull Subscriber<? super T> subscriber) {
        subscribeActual(subscriber);
    }

    abstract void subscribeActual(@NonNull Subscriber<? super T> subscriber);
}
