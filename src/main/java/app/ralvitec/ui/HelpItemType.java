package app.ralvitec.ui;

import kotlin.enums.EnumEntries;

public enum HelpItemType {
    CLEAN_YOUR_MACHINE,
    MAINTENANCE_TIPS,
    CONTACT_SUPPORT;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntries<HelpItemType> $ENTRIES =
            v2.c_2.s(values());

    public static EnumEntries<HelpItemType> getEntries() {
        return $ENTRIES;
    }
}
