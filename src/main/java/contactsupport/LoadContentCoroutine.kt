/*
 * Builds the contact-support screen state, the call cell first and the link cell second. It then
 * fetches the phone number off the main thread and passes the result to setErrorMessage.
 */
package contactsupport

import com.jdecoffee.lorbarista.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ralvitec.ui.ContactSupportActionCell

internal suspend fun ContactSupportViewModel.loadContent() {
  val cells = listOf(
    ContactSupportActionCell(
      labelRes = R.string.machine_settings_contact_support_phone_number_label,
      iconRes = R.drawable.ic_contact,
      captionRes = R.string.machine_settings_contact_support_phone_number_label,
      action = ContactAction.CALL_PHONE_NUMBER,
    ),
    ContactSupportActionCell(
      labelRes = R.string.machine_settings_contact_support_link_label,
      iconRes = R.drawable.ic_link,
      captionRes = R.string.machine_settings_contact_support_display_link,
      action = ContactAction.VISIT_LINK,
    ),
  )
  // The repository call runs on Dispatchers.IO so the lookup never blocks the caller's thread.
  val phoneNumber = withContext(Dispatchers.IO) { repository.getPhoneNumber() }
  val content = Content(listOfCells = cells, contactSupportPhoneNumber = phoneNumber)
  setErrorMessage(content)
}
