/*
 * Three help item kinds. getEntries returns an EnumEntries list built from values() once, when the
 * enum class initializes.
 */
package app.ralvitec.ui;

import kotlin.enums.EnumEntries;

public enum HelpItemType {
    CLEAN_YOUR_MACHINE,
    MAINTENANCE_TIPS,
    CONTACT_SUPPORT;

    private static final EnumEntries<HelpItemType> $ENTRIES =
            kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<HelpItemType> getEntries() {
        return $ENTRIES;
    }
}
