package config;

import com.rad.trace.collector.Collector;

import java.util.List;

import scheduler.SenderScheduler;

import startup.StartupTask;

import trace.plugin.PluginLoader;

/**
 * The trace startup config: the collectors and sender schedulers given on top of the built-ins,
 * and the loader of the startup tasks.
 */
public final class StartupConfig {
    private final List<Collector> collectors;
    private final List<SenderScheduler> senderSchedulers;
    private final PluginLoader<StartupTask> pluginLoader;

    public StartupConfig(List<Collector> collectors, List<SenderScheduler> senderSchedulers, PluginLoader<StartupTask> pluginLoader) {
        this.collectors = collectors;
        this.senderSchedulers = senderSchedulers;
        this.pluginLoader = pluginLoader;
    }

    public List<Collector> getCollectors() {
        return collectors;
    }

    public List<SenderScheduler> getSenderSchedulers() {
        return senderSchedulers;
    }

    public PluginLoader<StartupTask> getPluginLoader() {
        return pluginLoader;
    }
}
