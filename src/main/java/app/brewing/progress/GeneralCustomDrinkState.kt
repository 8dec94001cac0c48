package app.brewing.progress

import com.taltevio.jde.samba.domain.drink.models.AbstractDrink

/**
 * General content for `Custom Drink` screen.
 *
 * @property drink Drink.
 * @property isCancelEnabled Is cancelling brewing enabled.
 */
data class GeneralCustomDrinkState(
    val drink: AbstractDrink,
    override val isCancelEnabled: Boolean
) : BrewingReadyState
