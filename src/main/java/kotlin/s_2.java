package kotlin;

/**
 * Marks an API that uses the experimental unsigned types.
 */
public @interface s_2 {
}
