/*
 * Returns the Kotlin runtime version as a string, or null when loading KotlinVersion fails because
 * the Kotlin standard library is absent.
 */
package net.brarizo;

import androidx.annotation.Nullable;

import kotlin.KotlinVersion;

public final class KotlinVersions {
    private KotlinVersions() {
    }

    @Nullable
    public static String getKotlinVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
