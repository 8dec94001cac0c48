package app.adapter

import app.list.Keyed
import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink

/**
 * Data class wrapper for a custom drink. Used to expose [CustomDisplayDrink]s to a
 * recycler view.
 *
 * @property drink Custom drink to be displayed.
 * @property uniqueId Identifier of the item; defaults to the drink's short id.
 */
data class CustomDrinkItem(
    val drink: CustomDisplayDrink,
    val uniqueId: String
) : Keyed {
    override fun getKey(): String = uniqueId

    /**
     * With no explicit id, the drink's shortId is used, so two items for drinks with equal
     * shortIds share a uniqueId.
     */
    constructor(drink: CustomDisplayDrink) : this(
        drink = drink,
        uniqueId = drink.shortId
    )
}
