package app.cylelio

import com.taltevio.jde.samba.domain.drink.models.SpecialDrink

/**
 * A special [drink] screen state.
 *
 * @property recommendedBlends List of recommended blends for a drink.
 *
 * @see [DrinkScreenState].
 */
data class SpecialDrinkContent(
    override val drink: SpecialDrink,
    val recommendedBlends: ArrayList<DrinkRecommendation>,
    override val actions: List<Task.ModeTask>? = null,
    override val scheduledDrinks: List<Drink>? = null,
    override val isPrimaryUser: Boolean
) : DrinkScreenState
