/*
 * Supplies the startup tasks that StartupProcessorLoader starts from: one ReportApprover, built
 * fresh on each invoke, which the loader calls once through its lazy field.
 */
package trace.plugin;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import startup.ReportApprover;
import startup.StartupTask;

public final class DefaultStartupProcessors
        extends Lambda<List<StartupTask>>
        implements Function0<List<StartupTask>> {
    public static final DefaultStartupProcessors INSTANCE = new DefaultStartupProcessors();

    @Override
    @NotNull
    public final List<StartupTask> invoke() {
        // The order of additions is the order in which enabled tasks are returned by the loader.
        List<StartupTask> list = new ArrayList<>();
        list.add(new ReportApprover());
        return list;
    }

    public DefaultStartupProcessors() {
        super(0);
    }

}
