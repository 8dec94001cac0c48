package app.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchUrlContinuation(
	private val viewModel: UrlViewModel,
) {
	// Loads the url off the main thread and hands it to the screen as a navigation event.
	suspend fun run() {
		// The fetch runs on the IO dispatcher; the emit after it resumes in the caller's context.
		val result = withContext(Dispatchers.IO) { viewModel.repository.fetch() }
		viewModel.emit(NavigateToUrl(result))
	}
}
