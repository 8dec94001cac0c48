/*
 * Three alignment values; their entries list is built once from values() and reused by getEntries.
 */
package app.ui.touch;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Alignment {
    START, CENTER, END;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static EnumEntries getEntries() {
        return entries;
    }
}
