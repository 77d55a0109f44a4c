/*
 * Picks the startup tasks to run for a StartupConfig. Unlike the collector and scheduler loaders,
 * it takes nothing from lists in the config. The result holds only built-in tasks from
 * DefaultStartupProcessors whose isEnabled accepts the config, checked directly rather than
 * through a filter function. The built-ins are created once per loader and reused across calls.
 */
package trace.plugin;

import config.StartupConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import logging.LogSettings;

import org.jetbrains.annotations.NotNull;

import startup.StartupTask;

/**
 * A class responsible for returning list of active startup processors.
 */
public final class StartupProcessorLoader implements PluginLoader<StartupTask> {

    /**
     * Lazy, so DefaultStartupProcessors runs on the first getStartupProcessors call and not again
     * for this loader.
     */
    @NotNull
    private final Lazy<List<StartupTask>> startupProcessors = LazyKt.lazy(DefaultStartupProcessors.INSTANCE);

    public final List<StartupTask> getStartupProcessors() {
        return startupProcessors.getValue();
    }

    @Override
    @NotNull
    public List<StartupTask> load(@NotNull StartupConfig config) {
        // Built anew on each call. With the single default ReportApprover, the result has either
        // one element or none, depending on its isEnabled answer.
        List<StartupTask> filteredStartupProcessors = new ArrayList<>();
        for (StartupTask startupProcessor : getStartupProcessors()) {
            // Disabled tasks are dropped, and they are logged only when LogSettings.enabled is set.
            if (startupProcessor.isEnabled(config)) {
                if (LogSettings.enabled) {
                    StringBuilder message = new StringBuilder()
                            .append("Loaded StartupProcessor ")
                            .append(startupProcessor.getClass().getSimpleName())
                            .append(" of type ")
                            .append(startupProcessor
                                    .getClass()
                                    .getName());
                    LogSettings.logWrapper.debug(LogSettings.tag, message.toString());
                }
                filteredStartupProcessors.add(startupProcessor);
            }
            else {
                if (LogSettings.enabled) {
                    StringBuilder message = new StringBuilder()
                            .append("Ignoring disabled StartupProcessor ")
                            .append(startupProcessor.getClass().getSimpleName())
                            .append(" of type ")
                            .append(startupProcessor
                                    .getClass()
                                    .getName());
                    LogSettings.logWrapper.debug(LogSettings.tag, message.toString());
                }
            }
        }
        return filteredStartupProcessors;
    }

}
