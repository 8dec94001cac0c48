/*
 * CyleLioAction data carrying one custom display drink.
 */
package app.cylelio

import com.taltevio.jde.samba.domain.drink.models.CustomDisplayDrink

data class NavigateToCyleLio(
    val customDrink: CustomDisplayDrink
) : CyleLioAction
