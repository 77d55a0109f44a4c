// Stand-in for the Smaato SDK's Publisher: a source of values that Subscribers attach to.
package com.smaato.sdk.core.flow;

import androidx.annotation.NonNull;

public interface Publisher<T> {
    void subscribe(@NonNull Subscriber<? super T> subscriber);
}
