/*
 * Asks the view model to load recommendations for the stored flavour profile and the size of the
 * stored standard drink, returning nothing.
 */
package app.cylelio

import com.taltevio.jde.samba.domain.drink.models.StandardDrink
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile

class UpdateFlavourForSize(
    private val viewModel: CyleLioViewModel,
    private val flavourProfile: FlavourProfile,
    private val standardDrink: StandardDrink
) {
    suspend operator fun invoke() {
        viewModel.loadRecommendations(flavourProfile, standardDrink.size)
    }
}
