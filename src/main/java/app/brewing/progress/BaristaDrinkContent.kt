package app.brewing.progress

import com.taltevio.jde.samba.domain.drink.models.BaristaDrink
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode

/**
 * Represents the content of a barista drink.
 *
 * @param drink The barista drink.
 * @param baristaMode The barista mode of the drink.
 * @param isCancelEnabled Whether the cancel button is enabled.
 */
data class BaristaDrinkContent(
    val drink: BaristaDrink,
    val baristaMode: BaristaMode,
    override val isCancelEnabled: Boolean
) : BrewingReadyState
