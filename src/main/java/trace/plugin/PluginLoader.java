package trace.plugin;

import config.StartupConfig;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Base class for loading plugins from startup config.
 *
 * @param <T> the plugin type this loader should collect.
 */
public interface PluginLoader<T extends TracePlugin> extends Serializable {
    /**
     * Collection of plugins to load.
     *
     * @param config the entire startup config of TRACE.
     * @return list of plugins that details is loaded.
     */
    @NotNull
    List<T> load(@NotNull StartupConfig config);
}
