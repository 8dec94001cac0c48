package contactsupport;

import com.jdecoffee.lorbarista.R;

import enums.EnumEntries;

import enumsupport.EnumSupport;

/**
 * Each action holds a string resource id, read through getContactRedirect. ENTRIES is built once
 * from values() when the class loads.
 */
public enum ContactAction {
    CALL_PHONE_NUMBER(R.string.machine_settings_contact_support_phone_number_label),
    VISIT_LINK(R.string.machine_settings_contact_support_link);

    private static final EnumEntries ENTRIES = EnumSupport.entriesOf(values());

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
