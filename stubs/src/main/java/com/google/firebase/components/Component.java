// Stand-in for Firebase's Component: what type it provides (alone, or into the set of that type),
// what it depends on, and the factory that makes it from a ComponentContainer.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

public final class Component<T> {

    public interface Factory<T> {
        T create(ComponentContainer container);
    }

    final Class<T> type;
    final boolean intoSet;
    final List<Dependency> dependencies;
    final Factory<T> factory;

    private Component(Class<T> type, boolean intoSet, List<Dependency> dependencies, Factory<T> factory) {
        this.type = type;
        this.intoSet = intoSet;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    /** A builder of a component provided into the set of the type. */
    public static <T> Builder<T> intoSetBuilder(Class<T> type) {
        return new Builder<>(type, true);
    }

    /** A builder of the one component that provides the type. */
    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type, false);
    }

    /** A component that adds the value to the set of the type. */
    public static <T> Component<T> intoSet(T value, Class<T> type) {
        return intoSetBuilder(type).factory(container -> value).build();
    }

    public static final class Builder<T> {

        private final Class<T> type;
        private final boolean intoSet;
        private final List<Dependency> dependencies = new ArrayList<>();
        private Factory<T> factory;

        private Builder(Class<T> type, boolean intoSet) {
            this.type = type;
            this.intoSet = intoSet;
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(Factory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing factory for " + type.getName());
            }
            return new Component<>(type, intoSet, dependencies, factory);
        }
    }
}
