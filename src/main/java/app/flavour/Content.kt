/*
 * Holds one complete screen state: the flavour profile, its best-match capsule, the recommendation
 * items and the flavour filter items the observer renders.
 */
package app.flavour

import app.filter.ui.FlavourProfileFilterUiItem
import app.recommendation.items.CapsuleRecommendationItem
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile

data class Content(
    val flavourProfile: FlavourProfile,
    val bestMatchCapsule: Capsule,
    val capsuleRecommendations: ArrayList<CapsuleRecommendationItem>,
    val flavourProfileItemsList: ArrayList<FlavourProfileFilterUiItem>,
)
