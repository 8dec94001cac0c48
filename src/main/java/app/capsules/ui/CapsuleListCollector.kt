/*
 * Takes a new capsule list and keeps it as both the full and the displayed list. It then picks the
 * filters and publishes the items with those filters as InspirationContent.
 */
package app.capsules.ui

import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.ui.screens.capsulefiltering.FilterResult as Filters
import app.selection.ShotCount

internal fun CapsuleListViewModel.onCapsulesCollected(capsules: List<Capsule>) {
    allCapsules = capsules
    currentlyDisplayedCapsules = capsules
    if (pendingUpdate) {
        currentFilters = Filters(capsuleSizeFilter = ShotCount.DOUBLE)
        // Keep only capsules available in a double size
        currentlyDisplayedCapsules = currentlyDisplayedCapsules.filter {
            it.capsuleSize == ShotCount.DOUBLE || it.capsuleSize == ShotCount.BOTH
        }
    } else if (errorMessageState.value == null) {
        currentFilters = Filters()
    } else {
        applyFilters()
    }
    if (errorMessageState.value == null) {
        resetScreenState()
    }
    setErrorMessage(InspirationContent(toCapsuleItems(), currentFilters))
}
