package contactsupport

/**
 * A one-time effect of the contact support screen: copying a text or dialling the support number.
 */
interface ContactSupportEvent
