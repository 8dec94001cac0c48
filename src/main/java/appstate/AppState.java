/*
 * Two states, FOREGROUND and BACKGROUND; getEntries returns the entries list built once from
 * values().
 */
package appstate;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppState {
    FOREGROUND,
    BACKGROUND;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
