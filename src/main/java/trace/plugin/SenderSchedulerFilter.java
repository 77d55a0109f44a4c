/*
 * This is the predicate that SenderSchedulerLoader.load passes to filterSenderSchedulers. It holds
 * the config and returns each scheduler's own isEnabled answer for it.
 */
package trace.plugin;

import config.StartupConfig;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import scheduler.SenderScheduler;

public final class SenderSchedulerFilter extends Lambda<Boolean> implements Function1<SenderScheduler, Boolean> {
    public final StartupConfig config;

    @Override
    @NotNull
    public final Boolean invoke(@NotNull SenderScheduler scheduler) {
        return scheduler.isEnabled(config);
    }

    public SenderSchedulerFilter(StartupConfig config) {
        // Arity one marks this as a single-argument Kotlin function.
        super(1);
        this.config = config;
    }
}
