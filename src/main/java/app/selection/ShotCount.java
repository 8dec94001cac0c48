/*
 * Shot choices: single, double or both. getEntries returns a list of the constants that the static
 * block builds once.
 */
package app.selection;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShotCount {
    SINGLE,
    DOUBLE,
    BOTH;

    public static EnumEntries<ShotCount> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

}
