package app.capsules.ui

import analytics.event.AddToFavoritesEvent
import analytics.event.RemoveFromFavoritesEvent
import app.drinks.mapping.DrinkMappers
import com.taltevio.jde.samba.domain.recommendations.models.Capsule

/**
 * showDoubles true removes the capsule from favourites, false adds it, and the matching analytics
 * event is tracked.
 */
internal suspend fun CapsuleListViewModel.selectCapsule(showDoubles: Boolean, capsule: Capsule) {
    val capsuleSizes = capsule.sizes
    if (showDoubles) {
        preferencesRepository.removeFavourite(capsule)
        selectedCapsuleIds.remove(capsule.selfLink)
        trackEvent(RemoveFromFavoritesEvent(capsule.name, DrinkMappers.joinLabels(capsuleSizes)))
    } else {
        recommendationsRepository.addFavourite(capsule)
        selectedCapsuleIds.add(capsule.selfLink)
        trackEvent(AddToFavoritesEvent(capsule.name, DrinkMappers.joinLabels(capsuleSizes)))
    }
    val existing = contentState.value
    val type = existing as? InspirationContent
    // Content is rebuilt only if content is already shown; otherwise null is passed to setContent.
    val mapped = type?.let { content ->
        InspirationContent(toCapsuleItems(), content.filters)
    }
    setContent(mapped)
}
