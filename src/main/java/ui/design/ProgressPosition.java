/*
 * Three positions (first, middle and last) whose entries are cached from values(), plus a
 * Companion instance that is created when the class loads.
 */
package ui.design;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProgressPosition {
    FIRST,
    MIDDLE,
    LAST;

    private static final EnumEntries<ProgressPosition> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ProgressPositionCompanion Companion = new ProgressPositionCompanion();

    public static EnumEntries<ProgressPosition> getEntries() {
        return $ENTRIES;
    }
}
