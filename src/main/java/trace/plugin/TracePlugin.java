package trace.plugin;

import config.StartupConfig;

import org.jetbrains.annotations.NotNull;

/**
 * A plugin, used for modifying TRACE library behavior.
 *
 * @see PluginLoader
 */
public interface TracePlugin {
    /**
     * Should this plugin be enabled based on the provided config.
     *
     * @param config the entire startup config for TRACE.
     * @return if this plugin should be enabled.
     */
    boolean isEnabled(@NotNull StartupConfig config);

    /**
     * Default implementation of {@link TracePlugin#isEnabled}: always enabled.
     */
    final class DefaultImpls {
        /**
         * Ignores both arguments and returns true, so a plugin that delegates here is enabled
         * under every config.
         */
        public static boolean isEnabled(@NotNull TracePlugin plugin, @NotNull StartupConfig config) {
            return true;
        }
    }
}
