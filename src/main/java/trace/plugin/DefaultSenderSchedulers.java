/*
 * Supplies the default sender schedulers for SenderSchedulerLoader's lazy list: a single
 * SenderSchedulers.Default, newly created on each invoke.
 */
package trace.plugin;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import scheduler.SenderScheduler;
import scheduler.SenderSchedulers;

public final class DefaultSenderSchedulers
        extends Lambda<List<SenderScheduler>>
        implements Function0<List<SenderScheduler>> {
    public static final DefaultSenderSchedulers INSTANCE = new DefaultSenderSchedulers();

    @Override
    @NotNull
    public final List<SenderScheduler> invoke() {
        // Entries added here are still filtered by their own isEnabled check in
        // SenderSchedulerLoader before use.
        List<SenderScheduler> list = new ArrayList<>();
        list.add(new SenderSchedulers.Default());
        return list;
    }

    public DefaultSenderSchedulers() {
        super(0);
    }

}
