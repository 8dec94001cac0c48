/*
 * UI effect asking the screen to open the given drink.
 */
package dashboard

import com.taltevio.jde.samba.domain.drink.models.AbstractDisplayDrink

data class NavigateToCyleLio(val drink: AbstractDisplayDrink) : UiEffect
