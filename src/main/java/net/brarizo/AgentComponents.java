/*
 * Builds Firebase components that each contribute one AgentInfo into the shared AgentInfo set.
 * create uses a fixed name and version, while createWithContext waits until the container supplies
 * a Context and derives the version from it. UserAgentProvider later joins that set into its base
 * string.
 */
package net.brarizo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class AgentComponents {

    private AgentComponents() {}

    public static Component<?> createWithContext(String name, AgentComponents.ContextExtractor<Context> contextExtractor){
        return Component.intoSetBuilder(AgentInfo.class)
                .add(Dependency.required(Context.class))
                .factory(container -> AgentInfo.create(name, contextExtractor.extract(container.get(Context.class))))
                .build();
    }

    public static Component<?> create(String name, String version) {
        return Component.intoSet(AgentInfo.create(name, version), AgentInfo.class);
    }

    public interface ContextExtractor<T>{
        String extract(T value);
    }
}
