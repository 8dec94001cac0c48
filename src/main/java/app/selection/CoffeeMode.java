/*
 * Two selectable modes, and getEntries returns a read-only list of the constants that the static
 * block builds once from values().
 */
package app.selection;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CoffeeMode {
    BARISTA_MODE,
    CAPSULE_RECOMMENDATIONS;

    public static EnumEntries<CoffeeMode> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

}
