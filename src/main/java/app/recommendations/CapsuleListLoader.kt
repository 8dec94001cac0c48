/*
 * Builds the capsule items for the recommendations screen and picks their source by flavour
 * profile. An unknown profile reads the roast list from the cache store on the IO dispatcher, with
 * no best match. Any other profile loads the repository's recommendations and puts what
 * ConfigBuilder.defaultCapsule builds from the best match before the you-might-also-like capsules.
 */
package app.recommendations

import app.recommendation.items.CapsuleRecommendationItem
import app.util.ConfigBuilder
import app.io.fetchRoastList
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CapsuleListLoader(
    private val profile: FlavourProfile,
    private val viewModel: RecommendationsViewModel,
) {

    suspend fun load(): List<CapsuleRecommendationItem> {
        return if (profile == FlavourProfile.UNKNOWN) {
            // Without a known flavour profile the capsules come from the cache store
            val mockedCapsules = withContext(Dispatchers.IO) {
                viewModel.cacheStore.fetchRoastList()
            }

            mockedCapsules.map { CapsuleRecommendationItem(capsuleRecommendation = it, isBestMatch = false) }
        } else {
            val recommendations = viewModel.recommendationRepository.load()
            val capsuleRecommendations = ConfigBuilder.defaultCapsule(
                recommendations.bestMatchCapsule
            ) + recommendations.youMightAlsoLikeCapsules
            // Only index 0 is flagged, so whatever heads the concatenated list is the item marked
            // as best match.
            capsuleRecommendations.mapIndexed { index, capsule ->
                CapsuleRecommendationItem(
                    capsuleRecommendation = capsule,
                    isBestMatch = index == 0,
                )
            }
        }
    }
}
