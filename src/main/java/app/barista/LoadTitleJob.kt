/*
 * Reads the stored url from preferences on the IO dispatcher and emits it in a NavigateToUrl
 * event.
 */
package app.barista

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadTitleJob(private val viewModel: BaristaModeViewModel) {
    suspend fun run() {
        val deviceName = withContext(Dispatchers.IO) { viewModel.preferences.url }
        viewModel.emitEvent(NavigateToUrl(deviceName))
    }
}
