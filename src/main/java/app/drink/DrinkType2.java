package app.drink;

public enum DrinkType2 {
    /**
     * The slug is the string value paired with each type.
     */
    STANDARD("JDE_DRINK_TYPE_CLASSIC"),
    CUSTOM("JDE_DRINK_TYPE_CUSTOM"),
    BARISTA("JDE_DRINK_TYPE_BARISTA"),
    SPECIAL("JDE_DRINK_TYPE_SPECIAL"),
    /**
     * UNKNOWN uses an empty slug.
     */
    UNKNOWN("");

    private static final gq.a_2 $ENTRIES = v2.c_2.s(values());
    public static final CellAction Companion = new CellAction();
    private final String slug;

    DrinkType2(final String slug) {
        this.slug = slug;
    }

    public static gq.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getSlug() {
        return this.slug;
    }
}
