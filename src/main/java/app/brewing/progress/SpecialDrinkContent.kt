package app.brewing.progress

import com.taltevio.jde.samba.domain.drink.models.SpecialDrink

/**
 * `Special Barista Drink`.
 *
 * @property drink Drink.
 * @property isCancelEnabled Is cancelling brewing enabled.
 */
data class SpecialDrinkContent(
    val drink: SpecialDrink,
    override val isCancelEnabled: Boolean
) : BrewingReadyState
