package app.cylelio

import app.schedule3.ScheduledDrink
import app.welrilin.DrinkActionItem
import com.taltevio.jde.samba.domain.drink.models.CustomDrink

/**
 * A custom [drink] screen state.
 *
 * @see [DrinkScreenState].
 */
data class CustomDrinkContent(
    override val drink: CustomDrink,
    override val actions: List<DrinkActionItem>?,
    override val scheduledDrinks: List<ScheduledDrink>?,
    override val isPrimaryUser: Boolean
) : DrinkScreenState
