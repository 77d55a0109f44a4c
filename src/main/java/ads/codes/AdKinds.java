/*
 * Defines three integer kind constants numbered one to three, with one shared instance and a
 * private constructor.
 */
package ads.codes;

import org.jetbrains.annotations.NotNull;

public final class AdKinds {

    public static final int  kindOne = 1;
    public static final int  kindTwo = 2;
    public static final int  kindThree = 3;

    @NotNull
    public static final AdKinds instance = new AdKinds();

    private AdKinds() {
    }
}
