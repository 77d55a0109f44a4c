/*
 * Builds the sender schedulers that are active for a StartupConfig. The defaults come from
 * DefaultSenderSchedulers, created once per loader the first time they are read and then reused.
 * load runs them through SenderSchedulerFilter and appends the survivors to the schedulers listed
 * in the config. The schedulers from the config skip the isEnabled check entirely.
 */
package trace.plugin;

import config.StartupConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import logging.LogSettings;

import org.jetbrains.annotations.NotNull;

import scheduler.SenderScheduler;

/**
 * A class responsible for returning list of active sender schedulers (includes default and user provided via config).
 */
public final class SenderSchedulerLoader implements PluginLoader<SenderScheduler> {

    /**
     * Initialised lazily and at most once per loader instance, so every load call sees the same
     * default scheduler objects.
     */
    @NotNull
    private final Lazy<List<SenderScheduler>> senderSchedulers = LazyKt.lazy(DefaultSenderSchedulers.INSTANCE);

    public final List<SenderScheduler> getSenderSchedulers() {
        return senderSchedulers.getValue();
    }

    @Override
    @NotNull
    public List<SenderScheduler> load(@NotNull StartupConfig config) {
        // Example: if the config lists one scheduler and the single default is enabled, the result
        // has two entries, with the config one at index 0. If the default is disabled, only the
        // config one remains. No duplicates are removed.
        return CollectionsKt.toList(
                CollectionsKt.plus(config.getSenderSchedulers(), filterSenderSchedulers(new SenderSchedulerFilter(config)))
        );
    }

    /**
     * Keeps the built-ins for which filter returns true, preserving built-in order. Rejected ones
     * are dropped and only logged, and only when LogSettings.enabled is set.
     */
    public final List<SenderScheduler> filterSenderSchedulers(Function1<? super SenderScheduler, Boolean> filter) {
        // A fresh list is made on each call, and the cached defaults list itself is never
        // modified.
        List<SenderScheduler> filteredSenderSchedulers = new ArrayList<>();
        for (SenderScheduler senderScheduler : getSenderSchedulers()) {
            if (filter
                    .invoke(senderScheduler)
                    .booleanValue()) {
                if (LogSettings.enabled) {
                    StringBuilder message = new StringBuilder()
                            .append("Loaded senderScheduler ")
                            .append(senderScheduler.getClass().getSimpleName())
                            .append(" of type ")
                            .append(senderScheduler
                                    .getClass()
                                    .getName());
                    LogSettings.logWrapper.debug(LogSettings.tag, message.toString());
                }
                filteredSenderSchedulers.add(senderScheduler);
            }
            else {
                if (LogSettings.enabled) {
                    StringBuilder message = new StringBuilder()
                            .append("Ignoring disabled senderScheduler ")
                            .append(senderScheduler.getClass().getSimpleName())
                            .append(" of type ")
                            .append(senderScheduler
                                    .getClass()
                                    .getName());
                    LogSettings.logWrapper.debug(LogSettings.tag, message.toString());
                }
            }
        }
        return filteredSenderSchedulers;
    }

}
