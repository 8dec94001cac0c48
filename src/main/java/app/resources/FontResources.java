package app.resources;

/**
 * Two static final int identifiers whose values are adjacent.
 */
public abstract class FontResources {
    public static final int neue_frutiger_world_bold = 2131296261;
    public static final int neue_frutiger_world_book = 2131296262;
}
