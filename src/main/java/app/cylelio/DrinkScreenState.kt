/*
 * Describes a drink screen's state: the drink, nullable action and scheduled-drink lists and a
 * primary-user flag, with members and tasks returning those two lists unchanged.
 */
package app.cylelio

import app.schedule3.ScheduledDrink
import app.welrilin.DrinkActionItem
import com.taltevio.jde.samba.domain.drink.models.AbstractDrink

interface DrinkScreenState {

    val drink: AbstractDrink

    val actions: List<DrinkActionItem>?

    val scheduledDrinks: List<ScheduledDrink>?

    val isPrimaryUser: Boolean

    val members: List<ScheduledDrink>? get() = scheduledDrinks

    val tasks: List<DrinkActionItem>? get() = actions

    val isLoading: Boolean get() = isPrimaryUser
}
