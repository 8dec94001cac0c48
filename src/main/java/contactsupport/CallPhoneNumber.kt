/*
 * Event carrying the support phone number, which triggers opening the dialer.
 */
package contactsupport

data class CallPhoneNumber(val phoneNumberLocaleLanguage: String) : ContactSupportEvent
