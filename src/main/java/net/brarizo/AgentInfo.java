/*
 * Immutable name and version pair generated by AutoValue; equality covers both fields, so equal
 * pairs collapse in sets.
 */
package net.brarizo;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
abstract class AgentInfo {
    AgentInfo() {
    }

    static AgentInfo create(String name, String version) {
        // Version comes first, matching the declaration order of the generated constructor.
        return new AutoValue_AgentInfo(version, name);
    }

    @Nonnull
    public abstract String getVersion();

    @Nonnull
    public abstract String getName();
}
