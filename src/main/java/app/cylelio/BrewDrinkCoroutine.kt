package app.cylelio

import com.taltevio.jde.samba.domain.drink.models.BaristaDrink
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile

/**
 * Loads recommendations on [viewModel] for [profile] and the size of [drink].
 */
class BrewDrinkCoroutine(
    private val viewModel: CyleLioViewModel,
    private val profile: FlavourProfile,
    private val drink: BaristaDrink,
) {

    /**
     * Reloads recommendations using only the drink's size, not the whole drink, with the stored
     * profile.
     */
    suspend operator fun invoke() {
        viewModel.loadRecommendations(profile, drink.size)
    }
}
