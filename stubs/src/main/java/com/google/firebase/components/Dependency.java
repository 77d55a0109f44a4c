// Stand-in for Firebase's component Dependency: a type a component needs, one instance or the set of them.
package com.google.firebase.components;

public final class Dependency {

    final Class<?> type;
    final boolean set;

    private Dependency(Class<?> type, boolean set) {
        this.type = type;
        this.set = set;
    }

    /** One instance of the type, required. */
    public static Dependency required(Class<?> type) {
        return new Dependency(type, false);
    }

    /** Every instance provided into the set of the type; may be none. */
    public static Dependency setOf(Class<?> type) {
        return new Dependency(type, true);
    }
}
