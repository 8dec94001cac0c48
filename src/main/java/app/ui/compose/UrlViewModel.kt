package app.ui.compose

import app.brew2.DeviceCommandHandler
import app.core.BaseViewModel

/**
 * This is a simple ViewModel that fetches a URL for us to navigate to.
 */
class UrlViewModel(
    val repository: DeviceCommandHandler
) : BaseViewModel() {

}
