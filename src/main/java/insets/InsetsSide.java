/*
 * Names the four inset sides; getEntries returns them in declaration order as an EnumEntries list
 * built once.
 */
package insets;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum InsetsSide {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
