package app.brewing.progress

import com.taltevio.jde.samba.domain.drink.models.StandardDrink

/**
 * Standard drink content.
 *
 * @property drink Drink.
 * @property isCancelEnabled Is cancelling brewing enabled.
 */
data class StandardDrinkContent(
    val drink: StandardDrink,
    override val isCancelEnabled: Boolean
) : BrewingReadyState
