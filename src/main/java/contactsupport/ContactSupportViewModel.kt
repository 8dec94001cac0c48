/*
 * Holds the phone number source used by the loading coroutines below.
 */
package contactsupport

import app.core.BaseViewModel

class ContactSupportViewModel(
  val repository: SupportPhoneNumberSource,
) : BaseViewModel()
