package app.ui.compose

import app.brew2.DeviceCommandHandler
import app.core.BaseViewModel
import app.tastedifference.NavigateBack

/**
 * This is a simple ViewModel that fetches a URL for us to navigate to.
 */
class UrlViewModel(
    val repository: DeviceCommandHandler
) : BaseViewModel() {

    /** Fetches the buy-machine link and asks the screen to open it. */
    fun onBuyMachineClicked() {
        launchSafely { fetchUrl(this@UrlViewModel) }
    }

    fun onNavigateBack() {
        emitEvent(NavigateBack())
    }
}
