/*
 * Event that asks the screen to open one drink's details.
 */
package velsato

import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink

data class NavigateToCyleLio(val drink: CustomDisplayDrink) : VelsaToListEvent
