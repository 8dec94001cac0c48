/*
 * Pairs each drink category with a fixed slug string, read back through getSlug. getEntries
 * exposes the constants as a list built once when the class loads.
 */
package app.drink;

public enum DrinkType2 {
    STANDARD("JDE_DRINK_TYPE_CLASSIC"),
    CUSTOM("JDE_DRINK_TYPE_CUSTOM"),
    BARISTA("JDE_DRINK_TYPE_BARISTA"),
    SPECIAL("JDE_DRINK_TYPE_SPECIAL"),
    UNKNOWN("");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String slug;

    DrinkType2(final String slug) {
        this.slug = slug;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getSlug() {
        return this.slug;
    }
}
