package startup;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import logging.Log2;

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
            if (Log2.enabled) {
                Log2.logWrapper.debug(Log2.tag, "Startup mark " + file.getName() + " as approved.");
            }
            File approvedReport = new File(reportStore.getApprovedFolder(), file.getName());
            if (!file.renameTo(approvedReport)) {
                Log2.logWrapper.error(Log2.tag, "Startup could not rename approved report from " + file + "" + approvedReport);
            }
        }
    }
}
