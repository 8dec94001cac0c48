/*
 * Screen state: the action cells plus the phone number shown on the call cell.
 */
package contactsupport

import app.ralvitec.ui.ContactSupportActionCell

data class Content(
  val listOfCells: List<ContactSupportActionCell>,
  val contactSupportPhoneNumber: String,
)
