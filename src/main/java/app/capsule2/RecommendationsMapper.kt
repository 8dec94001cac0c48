/*
 * Builds domain recommendation models from blend and favourites resources, mapping every capsule
 * through the shared CapsuleMapper. Recommended blends are split by relationship string: the first
 * BEST_WITH entry becomes the best match, and all YOU_MIGHT_ALSO_LIKE entries, in order, form the
 * second list.
 */
package app.capsule2

import com.taltevio.jde.samba.data.remote.api.models.resources.RecommendedBlendsResource
import com.taltevio.jde.samba.data.remote.api.models.responses.FavouriteCapsulesResponse
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleRecommendations

class RecommendationsMapper(
    private val capsuleMapper: CapsuleMapper
) {
    suspend fun mapRecommendations(
        recommendations: RecommendedBlendsResource
    ): CapsuleRecommendations? {
        // Returns null when the blends list is null or empty, has no BEST_WITH entry, or that
        // entry's relatedCapsule is null.
        return recommendations.recommendedBlends
            ?.takeIf { it.isNotEmpty() }
            ?.let { it.firstOrNull { item -> item.relationship == "BEST_WITH" } }
            ?.relatedCapsule
            ?.let { bestMatchCapsule ->
                CapsuleRecommendations(
                    bestMatchCapsule = capsuleMapper.map(bestMatchCapsule),
                    youMightAlsoLikeCapsules = recommendations.recommendedBlends!!
                        .filter {
                            // Entries with any other relationship are dropped, and a
                            // YOU_MIGHT_ALSO_LIKE entry without a capsule throws
                            // IllegalStateException.
                            it.relationship == "YOU_MIGHT_ALSO_LIKE"
                        }.map { item ->
                            capsuleMapper.map(checkNotNull(item.relatedCapsule) { "Expected non-null value" })
                        }
                )
            }
    }

    suspend fun mapFavouriteCapsules(
        response: FavouriteCapsulesResponse?
    ): List<Capsule> {
        // A null response or container gives an empty list through orEmpty, but a favourite whose
        // capsule is null throws IllegalStateException.
        return response
            ?.favouritesContainer
            ?.favouriteCapsulesContainer
            ?.map { favouriteCapsule ->
                capsuleMapper.map(checkNotNull(favouriteCapsule.capsule) { "Expected non-null value" })
            }
            .orEmpty()
    }

}
