/*
 * Screen state: the drink shown and whether the override warning is visible.
 */
package app.cylelio.nav

import com.taltevio.jde.samba.domain.drink.models.AbstractDrink

data class Content (
    val drink: AbstractDrink,
    val isOverridingButtonSettings: Boolean,
)
