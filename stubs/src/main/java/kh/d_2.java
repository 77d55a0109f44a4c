// Stands in for kh.d_2, the shrunk name of org.jetbrains.annotations.NotNull (a marker only).
package kh;

public @interface d_2 {
}
