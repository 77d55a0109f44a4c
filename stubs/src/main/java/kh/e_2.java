// Stands in for kh.e_2, the shrunk name of org.jetbrains.annotations.Nullable (a marker only).
package kh;

public @interface e_2 {
}
