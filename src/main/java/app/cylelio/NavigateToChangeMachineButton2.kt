/*
 * CyleLioAction data carrying a drink and a button-settings override flag.
 */
package app.cylelio

import com.taltevio.jde.samba.domain.drink.models.AbstractDrink

data class NavigateToChangeMachineButton2(
    val drink: AbstractDrink,
    val isOverridingButtonSettings: Boolean
) : CyleLioAction
