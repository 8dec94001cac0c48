/*
 * Holds one standard display drink for each of ristretto, espresso and lungo.
 */
package app.drink

import com.taltevio.jde.samba.domain.drink.models.StandardDisplayDrink

data class StandardDrinksContainer(
    val ristretto: StandardDisplayDrink,
    val espresso: StandardDisplayDrink,
    val lungo: StandardDisplayDrink,
)
