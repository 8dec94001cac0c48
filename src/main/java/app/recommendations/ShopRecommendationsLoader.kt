/*
 * Asks the capsule service for capsules and wraps each one in a CapsuleRecommendationItem with
 * false as its flag. An empty service result gives an empty list.
 */
package app.recommendations

import app.recommendation.items.CapsuleRecommendationItem

internal suspend fun ShopRecommendationsLoader(recommendationsViewModel: RecommendationsViewModel): List<CapsuleRecommendationItem> {
    return recommendationsViewModel.capsuleService.execute().map { capsule ->
        CapsuleRecommendationItem(
            capsule,
            false,
        )
    }
}
