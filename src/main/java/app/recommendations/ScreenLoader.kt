/*
 * Loads the flavour profile first, because the capsule list depends on it. It then runs the
 * capsule and shop loaders concurrently and publishes one ShopContent once both have finished.
 */
package app.recommendations

import app.auth3.ButtonStyle
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ScreenLoader(private val viewModel: RecommendationsViewModel) {
    suspend fun CoroutineScope.load() {
        val profile = viewModel.profileRepository.load()

        val capsuleRecommendationsDeferred = async { CapsuleListLoader(profile, viewModel).load() }
        val shopRecommendationsDeferred = async { ShopRecommendationsLoader(viewModel) }

        // The quiz counts as taken for any profile other than UNKNOWN, which is the same test
        // CapsuleListLoader uses to pick its source.
        val isQuizTaken = profile != FlavourProfile.UNKNOWN
        val capsuleRecommendations = capsuleRecommendationsDeferred.await()
        val shopRecommendations = shopRecommendationsDeferred.await()
        val isPrimaryStyle = viewModel.sessionManager.getUserType() == ButtonStyle.PRIMARY

        viewModel.setScreen(
            ShopContent(isQuizTaken, capsuleRecommendations, shopRecommendations, isPrimaryStyle)
        )
    }
}
