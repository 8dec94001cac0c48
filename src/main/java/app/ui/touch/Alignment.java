package app.ui.touch;

import app.enums.EnumEntries;
import app.enums.factory.EnumEntriesFactory;

/**
 * Horizontal placement options; entries holds a list built once from values().
 */
public enum Alignment {
    START, CENTER, END;
    private static final EnumEntries entries = EnumEntriesFactory.create(values());
    public static EnumEntries getEntries() {
        return entries;
    }
}
