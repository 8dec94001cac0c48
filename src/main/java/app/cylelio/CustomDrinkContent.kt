package app.cylelio

import com.taltevio.jde.samba.domain.drink.models.CustomDrink

/**
 * A custom [drink] screen state.
 *
 * @see [DrinkScreenState].
 */
data class CustomDrinkContent(
    override val drink: CustomDrink,
    override val actions: List<Task.ModeTask>?,
    override val scheduledDrinks: List<Drink>?,
    override val isPrimaryUser: Boolean
) : DrinkScreenState
