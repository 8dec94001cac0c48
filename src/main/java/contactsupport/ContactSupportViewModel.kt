package contactsupport

import app.core.BaseViewModel
import app.net.http.ApiService

/**
 * Holds Content as state and emits ContactSupportEvent effects.
 */
class ContactSupportViewModel(
  val repository: ApiService,
) : BaseViewModel()
