// Stand-in for Firebase's component container (ComponentRuntime): checks that every required
// dependency has a provider, then makes each component's instance once, on first request.
package com.google.firebase.components;

import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComponentContainer {

    private final List<Component<?>> components;
    private final Map<Component<?>, Object> instances = new IdentityHashMap<>();

    public ComponentContainer(List<Component<?>> components) {
        this.components = components;
        for (Component<?> component : components) {
            for (Dependency dependency : component.dependencies) {
                if (!dependency.set && provider(dependency.type) == null) {
                    throw new IllegalStateException(component.type.getName() + " needs " + dependency.type.getName());
                }
            }
        }
    }

    /** The instance of the type's one component, or null when none provides it. */
    public <T> T get(Class<T> type) {
        Component<?> component = provider(type);
        return component == null ? null : type.cast(instance(component));
    }

    /** The instances of every component provided into the set of the type. */
    public <T> Set<T> setOf(Class<T> type) {
        Set<T> set = new LinkedHashSet<>();
        for (Component<?> component : components) {
            if (component.intoSet && component.type == type) {
                set.add(type.cast(instance(component)));
            }
        }
        return set;
    }

    private Component<?> provider(Class<?> type) {
        for (Component<?> component : components) {
            if (!component.intoSet && component.type == type) {
                return component;
            }
        }
        return null;
    }

    private synchronized Object instance(Component<?> component) {
        Object instance = instances.get(component);
        if (instance == null) {
            instance = component.factory.create(this);
            instances.put(component, instance);
        }
        return instance;
    }
}
