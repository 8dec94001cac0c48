package dashboard

import app.auth3.ButtonStyle
import kotlinx.coroutines.flow.collectLatest

/**
 * Waits for the session's auth mode and, for the primary mode, applies each
 * connection status to the drink states.
 */
class ConnectionWatcher(
    private val viewModel: DashboardViewModel
) {
    suspend fun watch() {
        val authState = viewModel.sessionManager.getUserType()
        // Any other auth mode returns without watching status, so drink states are never updated
        // from the machine.
        if (authState == ButtonStyle.PRIMARY) {
            val statusFlow = viewModel.machineManager.getStatusFlow()
            // collectLatest cancels an unfinished update when a newer status arrives.
            statusFlow.collectLatest { status ->
                DrinkStateUpdater(viewModel).update(status)
            }
        }
    }
}
