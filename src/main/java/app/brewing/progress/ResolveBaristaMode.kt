/*
 * Loads the barista mode from app settings and shows it as BaristaDrinkContent with cancelling
 * disabled; any exception resets the screen state and emits NoneUiState.
 */
package app.brewing.progress

import com.taltevio.jde.samba.domain.drink.models.BaristaDrink
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode

@Suppress("TooGenericExceptionCaught")
class ResolveBaristaMode(
    private val viewModel: BrewingViewModel,
    private val drink: BaristaDrink
) {
    suspend fun resolve() {
        try {
            val mode: BaristaMode = viewModel.appSettings.load()

            // Content is set only while the state is still null, so a value already there is kept.
            if (viewModel.errorMessageState.value == null) {
                viewModel.setErrorMessage(
                    BaristaDrinkContent(
                        drink = drink,
                        baristaMode = mode,
                        isCancelEnabled = false
                    )
                )
            }
        } catch (cause: Exception) {
            viewModel.resetScreenState()
            viewModel.emitEvent(NoneUiState())
        }
    }
}
