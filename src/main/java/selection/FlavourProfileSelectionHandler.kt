package selection

import app.flavour.NavigateToCapsuleDetails
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsFragment

/** A tapped capsule of the flavour profile's recommendations: its details (kind 1, the recommendations list). */
class FlavourProfileSelectionHandler(private val fragment: FlavourProfileDetailsFragment, private val kind: Int) : (Capsule) -> Unit {
    override fun invoke(capsule: Capsule) {
        fragment.viewModel.emitEvent(NavigateToCapsuleDetails(capsule))
    }
}
