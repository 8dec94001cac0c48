package app.cylelio

import app.recommendation.items.CapsuleRecommendationItem
import app.schedule3.ScheduledDrink
import app.welrilin.DrinkActionItem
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
    val recommendedBlends: List<CapsuleRecommendationItem>,
    override val actions: List<DrinkActionItem>? = null,
    override val scheduledDrinks: List<ScheduledDrink>? = null,
    override val isPrimaryUser: Boolean
) : DrinkScreenState
