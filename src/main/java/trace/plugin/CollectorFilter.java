/*
 * Adapts a StartupConfig into a Kotlin predicate over collectors, so that CollectorLoader can hand
 * each collector's own isEnabled check to filterCollectors as a function.
 */
package trace.plugin;

import com.rad.trace.collector.Collector;

import config.StartupConfig;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CollectorFilter extends Lambda<Boolean> implements Function1<Collector, Boolean> {
    public final StartupConfig config;

    @Override
    @NotNull
    public final Boolean invoke(@NotNull Collector collector) {
        return collector.isEnabled(config);
    }

    public CollectorFilter(StartupConfig config) {
        // Arity one tells the Kotlin Lambda base that this is a single-argument function.
        super(1);
        this.config = config;
    }
}
