/*
 * Two-value button style enum that exposes its constants once as a cached Kotlin EnumEntries list.
 */
package app.auth3;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ButtonStyle {
    PRIMARY,
    SECONDARY;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
