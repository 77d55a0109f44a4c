/*
 * Concrete subclass that keeps every inherited lifecycle hook as a no-op.
 */
package com.zalletro.retrain;

public class DefaultActivityLifecycleAdapter extends ActivityLifecycleAdapter {
    public DefaultActivityLifecycleAdapter() {
        super();
    }
}
