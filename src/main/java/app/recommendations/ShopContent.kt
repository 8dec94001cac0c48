/*
 * Snapshot the shop screen renders: whether the quiz is taken, both capsule lists, and whether
 * reorder is shown.
 */
package app.recommendations

import app.recommendation.items.CapsuleRecommendationItem

data class ShopContent(
    val isQuizTaken: Boolean,
    val recommendedCapsules: List<CapsuleRecommendationItem>,
    val favouriteCapsules: List<CapsuleRecommendationItem>,
    val isCoffeeReorderVisible: Boolean
)
