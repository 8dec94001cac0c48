/*
 * Holds the screen state for a standard drink: the drink, its barista mode, capsule
 * recommendations with a subtitle resource, velsaTo custom display drinks, actions and scheduled
 * drinks. It satisfies DrinkScreenState by returning scheduledDrinks as members and actions as
 * tasks. Code that works on DrinkScreenState, such as removeScheduledDrinks, therefore reads the
 * same lists.
 */
package app.cylelio

import app.recommendation.items.FavouriteCapsuleItem
import app.welrilin.DrinkActionItem
import app.schedule3.ScheduledDrink
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink
import com.taltevio.jde.samba.domain.drink.models.StandardDrink
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode

data class StandardDrinkContent(
    override val drink: StandardDrink,
    val baristaMode: BaristaMode,
    val capsuleRecommendationsSubtitleRes: Int,
    override val actions: List<DrinkActionItem>?,
    val capsuleRecommendations: List<FavouriteCapsuleItem>?,
    val velsaTo: List<CustomDisplayDrink>?,
    override val scheduledDrinks: List<ScheduledDrink>?,
    override val isPrimaryUser: Boolean
) : DrinkScreenState {
    override val members: List<ScheduledDrink>?
        get() = scheduledDrinks
    override val tasks: List<DrinkActionItem>?
        get() = actions
    override val isLoading: Boolean
        get() = isPrimaryUser
}
