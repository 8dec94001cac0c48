/*
 * Keyed list item for a drink action; its key defaults to the action's name.
 */
package app.welrilin

import app.drink.DrinkAction
import app.list.Keyed

data class DrinkActionItem(val drinkAction: DrinkAction, val uniqueId: String = drinkAction.name) : Keyed {
    override fun getKey() = uniqueId
}
