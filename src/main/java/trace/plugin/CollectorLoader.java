/*
 * Builds the list of collectors that are active for a given StartupConfig. The nine built-ins come
 * from DefaultCollectors. They are created once per loader on first access and reused by every
 * later load call. load keeps only the built-ins whose isEnabled accepts the config, checked
 * through CollectorFilter. It places them after the collectors supplied by the config, which are
 * not filtered at all.
 */
package trace.plugin;

import com.rad.trace.collector.Collector;

import config.StartupConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import logging.LogSettings;

import org.jetbrains.annotations.NotNull;

/**
 * A class responsible for returning list of active collectors (includes default and user provided via config).
 */
public final class CollectorLoader implements PluginLoader<Collector> {

    /**
     * Lazy initialiser: DefaultCollectors runs at most once per loader, so repeated load calls
     * test and return the same collector instances.
     */
    @NotNull
    private final Lazy<List<Collector>> collectors = LazyKt.lazy(DefaultCollectors.INSTANCE);

    public final List<Collector> getCollectors() {
        return collectors.getValue();
    }

    @Override
    @NotNull
    public List<Collector> load(@NotNull StartupConfig config) {
        // The result puts config collectors first, then the enabled built-ins in built-in order.
        // Nothing is deduplicated, so a config collector of a built-in type can appear twice.
        return CollectionsKt.toList(
                CollectionsKt.plus(config.getCollectors(), filterCollectors(new CollectorFilter(config)))
        );
    }

    /**
     * Returns the built-ins for which filter yields true, in built-in order. Log messages are
     * built only when LogSettings.enabled is set.
     */
    public final List<Collector> filterCollectors(Function1<? super Collector, Boolean> filter) {
        // A new list is made on each call, so the cached built-in list is never modified by
        // filtering.
        List<Collector> filteredCollectors = new ArrayList<>();
        for (Collector collector : getCollectors()) {
            if (filter
                    .invoke(collector)
                    .booleanValue()) {
                if (LogSettings.enabled) {
                    StringBuilder message = new StringBuilder()
                            .append("Loaded collector ")
                            .append(collector.getClass().getSimpleName())
                            .append(" of type ")
                            .append(collector
                                    .getClass()
                                    .getName());
                    LogSettings.logWrapper.debug(LogSettings.tag, message.toString());
                }
                filteredCollectors.add(collector);
            }
            else {
                if (LogSettings.enabled) {
                    StringBuilder message = new StringBuilder()
                            .append("Ignoring disabled collector ")
                            .append(collector.getClass().getSimpleName())
                            .append(" of type ")
                            .append(collector
                                    .getClass()
                                    .getName());
                    LogSettings.logWrapper.debug(LogSettings.tag, message.toString());
                }
            }
        }
        return filteredCollectors;
    }

}
