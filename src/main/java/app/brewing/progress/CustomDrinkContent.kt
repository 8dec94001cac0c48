package app.brewing.progress

import com.taltevio.jde.samba.domain.drink.models.CustomDrink

/**
 * `Custom Drink` content.
 *
 * @property drink Drink.
 * @property isCancelEnabled Is cancelling brewing enabled.
 */
data class CustomDrinkContent(
    val drink: CustomDrink,
    override val isCancelEnabled: Boolean
) : BrewingReadyState
