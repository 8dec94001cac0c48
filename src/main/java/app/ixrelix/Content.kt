/*
 * Holds one complete screen state: the flavour profile plus recommendation and favourite items,
 * replaced whole on each update.
 */
package app.ixrelix

import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import app.recommendation.items.CapsuleRecommendationItem
import app.recommendation.items.FavouriteCapsuleItem

data class Content(val flavourProfile: FlavourProfile, val recommendedCapsules: List<CapsuleRecommendationItem>, val favouriteCapsules: List<FavouriteCapsuleItem>)
