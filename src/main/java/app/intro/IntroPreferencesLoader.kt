package app.intro

import app.io.clearCache
import intro.IntroFinished

/**
 * Runs the preferences work of the intro view model and then emits the intro event.
 */

class IntroPreferencesLoader(private val viewModel: IntroViewModel) {
    suspend fun load() {
        // The cache strategy is cleared before the event is emitted, so observers react only after
        // the preferences work is done.
        viewModel.preferences.clearCache()

        viewModel.emitEvent(IntroFinished())
    }
}
