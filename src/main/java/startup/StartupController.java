/*
 * Runs the configured startup tasks on a background thread and, when the app is going to the
 * background, asks the scheduler to send reports. start posts to the main looper, and the posted
 * callback starts a new thread that calls runTasks. runTasks looks for pending reports first, then
 * runs every task from the plugin loader in order on that thread. It schedules reports only if
 * reports were pending and isEnterBackground is true.
 */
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
        // The report store is built from the same context and is used here only to check for
        // pending reports.
        this.reportStore = new ReportStore(this.context);
    }

    public static void startTaskThread(StartupController controller, boolean isEnterBackground) {
        Intrinsics.checkNotNullParameter(controller, "");
        new Thread(() -> StartupController.runTasks(controller, isEnterBackground)).start();
    }

    public static void runTasks(StartupController controller, boolean isEnterBackground) {
        Intrinsics.checkNotNullParameter(controller, "");
        // Checked before the tasks run, since they may move the pending reports
        boolean hasPendingReports = (!(controller.reportStore.getPendingReports().length == 0));
        // Tasks run one after another on the calling thread; an exception from one task stops the
        // rest and skips the scheduling step.
        for (StartupTask task : controller.config.getPluginLoader().load(controller.config)) {
            task.run(controller.context, controller.config);
        }
        if (isEnterBackground && hasPendingReports) {
            controller.schedulerStarter.scheduleReports(null);
        }
    }

    public final void start(boolean isEnterBackground) {
        // Posting first means the worker thread is always started from the main thread, whichever
        // thread calls start.
        new Handler(this.context.getMainLooper()).post(() -> this.startTaskThread(this, isEnterBackground));
    }
}
