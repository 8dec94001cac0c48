package app.cylelio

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
    val baristaFeatures: List<BaristaFeatures>,
    val capsuleRecommendationsSubtitleRes: Int,
    override val actions: List<Task.ModeTask>?,
    override val scheduledDrinks: List<Drink>?,
    val capsuleRecommendations: List<CapsuleRecommendation>?,
    override val isPrimaryUser: Boolean
) : DrinkScreenState
