/*
 * Three machine action kinds. getEntries returns an EnumEntries list built from values() once,
 * when the enum class initializes.
 */
package app.ralvitec.ui;

import kotlin.enums.EnumEntries;

public enum MachineActionType {
    RENROVEX,
    WIFI_RESET,
    UNPAIR_THE_MACHINE;

    private static final EnumEntries<MachineActionType> $ENTRIES =
            kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MachineActionType> getEntries() {
        return $ENTRIES;
    }
}
