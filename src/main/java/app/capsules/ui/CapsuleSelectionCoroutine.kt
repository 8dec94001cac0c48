/*
 * Toggles a capsule's favourite state. With showDoubles true, the capsule is emitted to the
 * preferences repository, its selfLink is removed from the selected IDs and a removal is tracked;
 * otherwise the reverse happens. The shown content is then rebuilt with its previous filters.
 */
package app.capsules.ui

import analytics.event.AddToFavoritesEvent
import analytics.event.RemoveFromFavoritesEvent
import app.drinks.mapping.joinLabels
import com.taltevio.jde.samba.domain.recommendations.models.Capsule

internal suspend fun CapsuleListViewModel.selectCapsule(showDoubles: Boolean, capsule: Capsule) {
    val capsuleSizes = capsule.sizes
    if (showDoubles) {
        preferencesRepository.emit(capsule)
        selectedCapsuleIds.remove(capsule.selfLink)
        trackEvent(RemoveFromFavoritesEvent(capsule.name, capsuleSizes.joinLabels()))
    } else {
        recommendationsRepository.runOnIo(capsule)
        selectedCapsuleIds.add(capsule.selfLink)
        trackEvent(AddToFavoritesEvent(capsule.name, capsuleSizes.joinLabels()))
    }
    val existing = errorMessageState.value
    val type = existing as? InspirationContent
    // If the current state is not InspirationContent, null is published.
    val mapped = type?.let { content ->
        InspirationContent(toCapsuleItems(), content.filters)
    }
    setErrorMessage(mapped)
}
