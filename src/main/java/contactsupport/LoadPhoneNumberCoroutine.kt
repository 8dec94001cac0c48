/*
 * Records the call analytics event, fetches the number on Dispatchers.IO, then emits
 * CallPhoneNumber to open the dialer.
 */
package contactsupport

import analytics.event.ContactSupportCallEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ContactSupportViewModel.loadPhoneNumber() {
  trackEvent(ContactSupportCallEvent())
  val phoneNumber = withContext(Dispatchers.IO) { repository.getPhoneNumber() }
  emitEvent(CallPhoneNumber(phoneNumber))
}
