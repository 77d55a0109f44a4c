/*
 * Holds the built-in SenderScheduler, whose isEnabled hands the decision to TracePlugin's shared
 * default.
 */
package scheduler;

import config.StartupConfig;

import trace.plugin.TracePlugin;

public final class SenderSchedulers {
    /**
     * The built-in scheduler, enabled under every config.
     */
    public static final class Default implements SenderScheduler {
        @Override
        public boolean isEnabled(StartupConfig config) {
            return TracePlugin.DefaultImpls.isEnabled(this, config);
        }
    }
}
