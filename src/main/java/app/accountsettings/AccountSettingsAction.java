/*
 * Lists the nine actions offered on the account settings screen; getEntries returns a list of
 * them, built once from values() in declaration order.
 */
package app.accountsettings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountSettingsAction {
    EDIT_PROFILE,
    EDIT_PROFILE_SECONDARY,
    CHANGE_PASSWORD,
    MANAGE_CONSENT,
    MANAGE_CONSENT_SECONDARY,
    DELETE_ACCOUNT,
    DELETE_PROFILE_SECONDARY,
    LOG_OUT,
    ACKNOWLEDGEMENTS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
