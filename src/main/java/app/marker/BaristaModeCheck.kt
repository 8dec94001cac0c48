/*
 * Picks the home screen's next step from the stored barista mode: an unknown mode prompts the
 * quiz, and any other mode opens its details.
 */
package app.marker

import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode

class BaristaModeCheck(private val viewModel: HomeViewModel) {

    suspend fun check() {
        val mode = viewModel.repository.load()
        if (mode == BaristaMode.UNKNOWN) {
            viewModel.emitEvent(OpenQuizPrompt())
        } else {
            viewModel.emitEvent(OpenBaristaModeDetails())
        }
    }
}

/** The FAB's check (the home's `UiActionTask` kind 25). */
suspend fun HomeViewModel.baristaModeCheck() = BaristaModeCheck(this).check()
