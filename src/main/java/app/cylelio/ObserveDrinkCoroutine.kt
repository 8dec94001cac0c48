package app.cylelio

import com.taltevio.jde.samba.domain.drink.models.BaristaDrink

/**
 * Looks up [drink] by its short id on [viewModel].
 */
class ObserveDrinkCoroutine(
    private val viewModel: CyleLioViewModel,
    private val drink: BaristaDrink,
) {

    /**
     * Result of the lookup is discarded here; any effect happens inside the view model.
     */
    suspend operator fun invoke() {
        viewModel.findDrinkByShortId(drink.shortId)
    }
}
