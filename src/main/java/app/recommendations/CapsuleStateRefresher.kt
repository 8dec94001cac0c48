/*
 * Reloads the favourite capsules from the capsule service, with none flagged as best match, and
 * republishes the current ShopContent with only that list changed.
 */
package app.recommendations

import app.recommendation.items.CapsuleRecommendationItem
import kotlinx.coroutines.CoroutineScope

class CapsuleStateRefresher(private val viewModel: RecommendationsViewModel) {
    suspend fun CoroutineScope.refresh() {
        // Returns before calling the service unless errorMessageState holds ShopContent, which is
        // where setScreen puts it.
        val screenData = viewModel.errorMessageState.value as? ShopContent ?: return
        val refreshedCapsules = viewModel.capsuleService.execute().map { capsule ->
            CapsuleRecommendationItem(
                capsuleRecommendation = capsule,
                isBestMatch = false,
            )
        }
        viewModel.setScreen(
            screenData.copy(
                favouriteCapsules = refreshedCapsules,
            )
        )
    }
}
