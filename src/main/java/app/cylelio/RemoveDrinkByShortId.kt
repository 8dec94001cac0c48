/*
 * Passes the given standard drink's short id to the view model's findDrinkByShortId and returns
 * nothing.
 */
package app.cylelio

import com.taltevio.jde.samba.domain.drink.models.StandardDrink

class RemoveDrinkByShortId(
    private val viewModel: CyleLioViewModel,
    private val standardDrink: StandardDrink
) {
    suspend operator fun invoke() {
        viewModel.findDrinkByShortId(standardDrink.shortId)
    }
}
