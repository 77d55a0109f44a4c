// Stand-in for the Smaato SDK's Subscriber: receives a Subscription, then values and one terminal signal.
package com.smaato.sdk.core.flow;

import androidx.annotation.NonNull;

public interface Subscriber<T> {
    void onSubscribe(@NonNull Subscription s);

    void onNext(@NonNull T t);

    void onError(@NonNull Throwable throwable);

    void onComplete();
}
