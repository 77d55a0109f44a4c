package kotlin;

/**
 * The Kotlin version an API has been there since.
 */
public @interface ea_2 {
    String version();
}
