/*
 * Wraps a StartupConfig as a Kotlin predicate that asks each Sender whether it is enabled for that
 * config. super(1) declares the one-argument arity.
 */
package trace.plugin;

import com.rad.trace.sender.Sender;

import config.StartupConfig;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SenderFilter extends Lambda<Boolean> implements Function1<Sender, Boolean> {
    public final StartupConfig config;

    @Override
    @NotNull
    public final Boolean invoke(@NotNull Sender sender) {
        return sender.isEnabled(config);
    }

    public SenderFilter(StartupConfig config) {
        super(1);
        this.config = config;
    }
}
