/*
 * Once content exists, and unless the user type is SECONDARY, cancels any running selection
 * observer and launches a fresh ObserveSelectionJob in its place.
 */
package app.barista

import app.auth3.ButtonStyle

class RefreshStateJob(private val viewModel: BaristaModeViewModel) {
    suspend fun run() {
        viewModel.content.value ?: return
        val status = viewModel.sessionManager.getUserType()
        if (status != ButtonStyle.SECONDARY) {
            viewModel.job?.cancel()
            viewModel.job = viewModel.launchJob(viewModel.exceptionHandler) {
                ObserveSelectionJob(viewModel).run()
            }
        }
    }
}
