/*
 * Holds one barista display drink for each of ristretto, espresso and lungo.
 */
package app.drink

import com.taltevio.jde.samba.domain.drink.models.BaristaDisplayDrink

data class BaristaDrinksContainer(
    val ristretto: BaristaDisplayDrink,
    val espresso: BaristaDisplayDrink,
    val lungo: BaristaDisplayDrink,
)
