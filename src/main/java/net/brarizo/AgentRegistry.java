/*
 * Process-wide registry of agents added at run time, kept in a HashSet guarded by its own lock.
 * The single instance is created lazily through double-checked locking on a volatile field.
 * getAgents returns an unmodifiable copy, so callers never see later additions.
 */
package net.brarizo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AgentRegistry {

    private final Set<AgentInfo> agents = new HashSet<>();

    private static volatile AgentRegistry INSTANCE;

    AgentRegistry(){

    }

    public static AgentRegistry getInstance() {
        AgentRegistry result = INSTANCE;
        if (result == null) {
            synchronized (AgentRegistry.class){
                result = INSTANCE;
                if (result == null) {
                    // The second read under the lock stops two threads that both saw null from
                    // creating separate registries.
                    INSTANCE = result = new AgentRegistry();
                }
            }
        }
        return result;
    }

    public void addAgent(String name, String version) {
        synchronized (this.agents) {
            // Adding an equal name and version pair again leaves the set unchanged.
            this.agents.add(AgentInfo.create(name, version));
        }
    }

    Set<AgentInfo> getAgents() {
        synchronized (this.agents) {
            return Collections.unmodifiableSet(new HashSet<>(this.agents));
        }
    }
}
