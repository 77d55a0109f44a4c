/*
 * Contract for a plugin that runs at startup with the app context and startup configuration.
 * TaskDefaults gives implementations the default enablement check by passing the task to
 * TracePlugin's default.
 */
package startup;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import config.StartupConfig;

import trace.plugin.TracePlugin;

public interface StartupTask  extends TracePlugin {
    void run(@NotNull Context context, @NotNull StartupConfig startupConfig);
    public static final class TaskDefaults {
        public static boolean isEnabled(@NotNull StartupTask task, @NotNull StartupConfig config) {
            Intrinsics.checkNotNullParameter(config, "config");
            return TracePlugin.DefaultImpls.isEnabled(task, config);
        }
    }
}
