/*
 * Toggles one capsule in the view model's favorites. The enable flag picks the branch, which
 * updates selectedCapsuleIds (keyed by selfLink) and tracks the matching analytics event. Both
 * branches then refresh recommendations and the filtered capsule list.
 */
package app.cylelio

import analytics.event.AddToFavoritesEvent
import analytics.event.RemoveFromFavoritesEvent
import app.drinks.mapping.joinLabels
import com.taltevio.jde.samba.domain.recommendations.models.Capsule

class CapsuleToggleAction(
    private val enable: Boolean,
    private val viewModel: CyleLioViewModel,
    private val capsule: Capsule,
) {

    suspend fun run() {
        // When enable is true, the capsule is removed and a remove event is tracked. So enable
        // reflects the state before the toggle.
        if (enable) {
            viewModel.preferences.emit(capsule)
            viewModel.selectedCapsuleIds.remove(capsule.selfLink)
            viewModel.trackEvent(
                RemoveFromFavoritesEvent(
                    capsuleName = capsule.name,
                    coffeeType = capsule.sizes.joinLabels(),
                ),
            )
        } else {
            viewModel.drinkStateSource.runOnIo(capsule)
            viewModel.selectedCapsuleIds.add(capsule.selfLink)
            viewModel.trackEvent(
                AddToFavoritesEvent(
                    capsuleName = capsule.name,
                    coffeeType = capsule.sizes.joinLabels(),
                ),
            )
        }
        // Both branches reach this refresh, so the reload runs after selectedCapsuleIds has
        // changed.
        viewModel.loadSelectedRecommendations()
        viewModel.filterSelectedCapsules()
    }
}
