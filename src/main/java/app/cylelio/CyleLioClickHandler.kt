/*
 * Reacts to drink-screen clicks by actionType. 0 emits EmptyDrinkIntent; any other value tracks a
 * specials event when the selected drink is a SpecialDrink and emits NavigateToBrewing.
 */
package app.cylelio

import app.drinks.mapping.DrinkMappers
import analytics.event.SpecialsBrewEvent
import com.taltevio.jde.samba.domain.drink.models.SpecialDrink
import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment
import timing.model.TimedValue

internal class CyleLioClickHandler(
    private val fragment: CyleLioFragment,
    private val actionType: Int,
) : TimedValue() {

    override fun onDebouncedClick() {
        when (actionType) {
            0 -> fragment.navigator.emitEvent(EmptyDrinkIntent())
            else -> {
                // Navigation needs a DrinkScreenState. If uiState holds null, nothing is emitted,
                // but the analytics event may already have been tracked.
                val selectedDrink = fragment.navigator.selectedDrink
                if (selectedDrink is SpecialDrink) {
                    // For example, a slug of mocha gives mocha_brew.
                    val selectedFlavour = DrinkMappers.toSlug(selectedDrink.name) + "_brew"
                    fragment.navigator.trackEvent(
                        event = SpecialsBrewEvent(selectedFlavour),
                    )
                }
                (fragment.navigator.uiState.value as DrinkScreenState?)?.let { state ->
                    fragment.navigator.emitEvent(
                        NavigateToBrewing(state.drink.idLink)
                    )
                }
            }
        }
    }
}
