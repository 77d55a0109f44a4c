package reports;

import android.content.Context;

import java.io.File;

/**
 * The report folders in the app's private storage: pending reports wait for approval, approved
 * ones for sending.
 */
public final class ReportStore {
    private final Context context;

    public ReportStore(Context context) {
        this.context = context;
    }

    public File[] getPendingReports() {
        File[] reports = context.getDir("trace-pending", Context.MODE_PRIVATE).listFiles();
        return reports == null ? new File[0] : reports;
    }

    public File getApprovedFolder() {
        return context.getDir("trace-approved", Context.MODE_PRIVATE);
    }
}
