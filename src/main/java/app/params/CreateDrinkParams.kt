/*
 * Bundles the URLs and the drink needed to create a customizable drink.
 */
package app.params

import com.taltevio.jde.samba.domain.drink.models.CustomizableDrink

data class CreateDrinkParams(
    val url: String,
    val drink: CustomizableDrink,
    val countryUrl: String,
    val categoryUrls: List<String>,
)
