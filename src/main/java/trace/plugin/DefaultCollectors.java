/*
 * Supplies the built-in collectors as a Kotlin no-argument function, used as the initialiser of
 * CollectorLoader's lazy list. Each invoke builds fresh instances, while the shared INSTANCE
 * itself holds no state.
 */
package trace.plugin;

import com.rad.trace.collector.BatteryCollector;
import com.rad.trace.collector.Collector;
import com.rad.trace.collector.CpuCollector;
import com.rad.trace.collector.LogCollector;
import com.rad.trace.collector.MemoryCollector;
import com.rad.trace.collector.NetworkCollector;
import com.rad.trace.collector.ScreenCollector;
import com.rad.trace.collector.SensorCollector;
import com.rad.trace.collector.StorageCollector;
import com.rad.trace.collector.ThreadCollector;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DefaultCollectors extends Lambda<List<Collector>> implements Function0<List<Collector>> {
    public static final DefaultCollectors INSTANCE = new DefaultCollectors();

    @Override
    @NotNull
    public final List<Collector> invoke() {
        // The insertion order here becomes the order of built-ins in CollectorLoader's results,
        // after any collectors from the config. Removing an entry drops that collector from the
        // defaults entirely.
        List<Collector> list = new ArrayList<>();
        list.add(new MemoryCollector());
        list.add(new NetworkCollector());
        list.add(new BatteryCollector());
        list.add(new CpuCollector());
        list.add(new ThreadCollector());
        list.add(new StorageCollector());
        list.add(new ScreenCollector());
        list.add(new SensorCollector());
        list.add(new LogCollector());
        return list;
    }

    public DefaultCollectors() {
        // Arity zero matches Function0.
        super(0);
    }

}
