/*
 * Reads the repository's url on the IO dispatcher, casts it to String, then emits a NavigateToUrl
 * event through the view model back on the caller's context.
 */
package app.ui.compose

import app.brew2.DeviceCommandHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchUrl(viewModel: UrlViewModel) {
    var repository: DeviceCommandHandler = viewModel.repository
    val url = withContext(Dispatchers.IO) {
        repository.url
    } as String
    viewModel.emitEvent(NavigateToUrl(url))
}
