package app.cylelio

import app.recommendation.items.FavouriteCapsuleItem
import app.selection.BaristaFeature
import app.schedule3.ScheduledDrink
import app.welrilin.DrinkActionItem
import com.taltevio.jde.samba.domain.drink.models.BaristaDrink
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode

/**
 * A barista [drink] screen state.
 *
 * @property capsuleRecommendationsSubtitleRes String resource for the capsule recommendations
 * subtitle.
 *
 * @see [DrinkScreenState].
 */
data class BaristaDrinkContent(
    override val drink: BaristaDrink,
    val baristaMode: BaristaMode,
    val baristaFeatures: List<BaristaFeature>,
    val capsuleRecommendationsSubtitleRes: Int,
    override val actions: List<DrinkActionItem>?,
    override val scheduledDrinks: List<ScheduledDrink>?,
    val capsuleRecommendations: List<FavouriteCapsuleItem>?,
    override val isPrimaryUser: Boolean
) : DrinkScreenState
