/*
 * Handles a debounced click on the customization screen by type code: 0 emits a NavigateToBrewing
 * event built from the current Content and the drink's link, and any other code asks the view
 * model to confirm the drink.
 */
package app.beltevo

import com.taltevio.jde.samba.ui.screens.beltevo.BelteVoFragment
import timing.model.TimedValue

class BelteVoActionRunner(
    private val type: Int,
    private val fragment: BelteVoFragment
) : TimedValue() {

    override fun onDebouncedClick(): Unit = when (type) {
        0 -> {
            val vm = fragment.viewModel
            val content = vm.content.value as? Content
            // When no Content has been emitted yet, the click does nothing.
            if (content != null) {
                vm.emitEvent(
                    NavigateToBrewing(
                        originalDrinkIdLink = vm.drink.idLink,
                        customTemperature = content.temperature,
                        customVolume = content.volume
                    )
                )
            }
            Unit
        }
        1 -> fragment.viewModel.confirmDrink()
        else -> fragment.viewModel.confirmDrink()
    }
}
