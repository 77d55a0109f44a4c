/*
 * Startup task that marks each pending report as approved by moving its file, under the same name,
 * into the store's approved folder. A failed rename is logged as an error and leaves that file in
 * place, and the loop goes on with the next report.
 */
package startup;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import logging.LogSettings;

import java.io.File;

import reports.ReportStore;

import org.jetbrains.annotations.NotNull;

import config.StartupConfig;

public final class ReportApprover implements StartupTask {
    @Override
    public boolean isEnabled(@NotNull StartupConfig config) {
        return StartupTask.TaskDefaults.isEnabled(this, config);
    }

    @Override
    public void run(@NotNull Context context, @NotNull StartupConfig config) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        ReportStore reportStore = new ReportStore(context);
        for (File file : reportStore.getPendingReports()) {
            // Per-file debug messages appear only when LogSettings.enabled is set, while the
            // rename error below is always logged.
            if (LogSettings.enabled) {
                LogSettings.logWrapper.debug(LogSettings.tag, "Startup mark " + file.getName() + " as approved.");
            }
            File approvedReport = new File(reportStore.getApprovedFolder(), file.getName());
            if (!file.renameTo(approvedReport)) {
                LogSettings.logWrapper.error(LogSettings.tag, "Startup could not rename approved report from " + file + "" + approvedReport);
            }
        }
    }
}
