/*
 * Enumerates two ways of contacting support, each carrying an Android string resource id returned
 * by getContactRedirect; getEntries returns the constants as an EnumEntries list built once from
 * values().
 */
package contactsupport;

import com.jdecoffee.lorbarista.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContactAction {
    CALL_PHONE_NUMBER(R.string.machine_settings_contact_support_phone_number_label),
    VISIT_LINK(R.string.machine_settings_contact_support_link);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int contactRedirect;

    ContactAction(int contactRedirect) {
        this.contactRedirect = contactRedirect;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getContactRedirect() {
        return contactRedirect;
    }
}
