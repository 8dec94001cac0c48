/*
 * Asks the view model's update checker for the machine's state. While an update is in progress, it
 * records an analytics event and sends ErrorEvent; otherwise it calls onFallback.
 */
package app.settings

import analytics.event.OtaUpdateInfoShownEvent
import kotlinx.coroutines.CoroutineScope
import app.device3.ConnectionState2

class SettingsUpdateCoroutine(
    private val viewModel: SettingsViewModel,
    private val onFallback: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every state other than UPDATE_IN_PROGRESS goes to onFallback.
        when (viewModel.updateChecker.refreshOnIo()) {
            ConnectionState2.UPDATE_IN_PROGRESS -> {
                viewModel.trackEvent(OtaUpdateInfoShownEvent())
                viewModel.sendEvent(ErrorEvent())
            }

            else -> onFallback()
        }
    }
}
