/*
 * Toggles the shown capsule's favourite status. It calls one of two stores depending on the
 * current isSaved value, tracks a matching analytics event, flips isSaved and republishes the
 * content with the new flag.
 */
package app.capsule

import analytics.event.AddToFavoritesEvent
import analytics.event.RemoveFromFavoritesEvent
import app.drinks.mapping.joinLabels

internal class CapsuleStateRefresh(
    private val viewModel: CapsuleViewModel
) {
    suspend fun refresh() {
        val capsule = viewModel.displayedCapsule
        if (!viewModel.isSaved) {
            viewModel.flavourRepository.runOnIo(capsule)
            val location = capsule.sizes.joinLabels()
            viewModel.trackEvent(AddToFavoritesEvent(capsule.name, location))
        } else {
            viewModel.capsuleSource.emit(capsule)
            val location = capsule.sizes.joinLabels()
            viewModel.trackEvent(RemoveFromFavoritesEvent(capsule.name, location))
        }
        // Flipped only after the store call and the tracking, so if either throws, isSaved keeps
        // its old value.
        viewModel.isSaved = !viewModel.isSaved
        val oldUiState = viewModel.errorMessageState.value
        // A state other than content is replaced by null
        val newUiState = (oldUiState as? CapsuleContent)?.copy(
            isFavourite = viewModel.isSaved
        )
        viewModel.setErrorMessage(newUiState)
    }
}
