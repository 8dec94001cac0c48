package app.ralvitec.ui;

import kotlin.enums.EnumEntries;

public enum MachineActionType {
    RENROVEX,
    WIFI_RESET,
    UNPAIR_THE_MACHINE;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntries<MachineActionType> $ENTRIES =
            v2.c_2.s(values());

    public static EnumEntries<MachineActionType> getEntries() {
        return $ENTRIES;
    }
}
