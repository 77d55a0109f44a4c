package startup;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Handler;

import org.jetbrains.annotations.NotNull;

import config.StartupConfig;

import reports.ReportStore;

import scheduler.SchedulerStarter;

public final class StartupController {
    @NotNull
    public final Context context;
    @NotNull
    public final StartupConfig config;
    @NotNull
    public final ReportStore reportStore;
    @NotNull
    public final SchedulerStarter schedulerStarter;

    public StartupController(@NotNull Context context, @NotNull StartupConfig config, @NotNull SchedulerStarter schedulerStarter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(schedulerStarter, "schedulerStarter");
        this.context = context;
        this.config = config;
        this.schedulerStarter = schedulerStarter;
        this.reportStore = new ReportStore(this.context);
    }

    public static void startInBackground$lambda$0(StartupController this$0, boolean isEnterBackground) {
        Intrinsics.checkNotNullParameter(this$0, "");
        new Thread(() -> StartupController.startInBackground$lambda$0$lambda$0(this$0, isEnterBackground)).start();
    }

    public static void startInBackground$lambda$0$lambda$0(StartupController this$0, boolean isEnterBackground) {
        Intrinsics.checkNotNullParameter(this$0, "");
        // Checked before the tasks run, since they may move the pending reports
        boolean hasPendingReports = (!(this$0.reportStore.getPendingReports().length == 0));
        for (StartupTask task : this$0.config.getPluginLoader().load(this$0.config)) {
            task.run(this$0.context, this$0.config);
        }
        if (isEnterBackground && hasPendingReports) {
            this$0.schedulerStarter.scheduleReports(null);
        }
    }

    public final void start(boolean isEnterBackground) {
        new Handler(this.context.getMainLooper()).post(() -> this.startInBackground$lambda$0(this, isEnterBackground));
    }
}
