/*
 * Supplies a user agent string made of name/version tokens separated by spaces. Tokens from the
 * container's AgentInfo set are joined once at construction into a fixed base. The registry's
 * current agents are joined again on every call and appended after one space.
 */
package net.brarizo;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class UserAgentProvider implements UserAgentSource {

    private final String userAgentBase;

    private final AgentRegistry registry;

    UserAgentProvider(Set<AgentInfo> infos, AgentRegistry registry){
        this.userAgentBase = joinAgents(infos);
        this.registry = registry;
    }

    public static Component<UserAgentSource> createComponent(){
        return Component.builder(UserAgentSource.class)
                .add(Dependency.setOf(AgentInfo.class))
                .factory(container -> new UserAgentProvider(container.setOf(AgentInfo.class), AgentRegistry.getInstance()))
                .build();
    }

    /**
     * Example: agents a with version 1 and b with version 2 give "a/1 b/2", in the set's iteration
     * order; an empty set gives an empty string.
     */
    private static String joinAgents(Set<AgentInfo> agents) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<AgentInfo> iterator = agents.iterator();

        while(iterator.hasNext()) {
            AgentInfo info = iterator.next();
            stringBuilder.append(info.getName()).append('/').append(info.getVersion());
            if (iterator.hasNext()) {
                stringBuilder.append(' ');
            }
        }

        return stringBuilder.toString();
    }

    @Override
    public String getUserAgent() {
        // Takes two separate snapshots of the registry; when it has no agents the base is returned
        // unchanged, so no trailing space is added.
        return this.registry.getAgents().isEmpty() ? this.userAgentBase : this.userAgentBase + " " + joinAgents(this.registry.getAgents());
    }
}
