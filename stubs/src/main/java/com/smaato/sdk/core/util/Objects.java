// Stand-in for the Smaato SDK's Objects: runs an action on a value only when it is not null.
package com.smaato.sdk.core.util;

import java.util.function.Consumer;

public final class Objects {

    private Objects() {
    }

    public static <T> void onNotNull(T value, Consumer<T> action) {
        if (value != null) {
            action.accept(value);
        }
    }
}
