/*
 * Serves capsule recommendations as a ValueSource: load runs fetchCapsuleRecommendations on the IO
 * dispatcher and returns its result to the suspended caller.
 */
package app.io

import app.schedule.RecommendationsRepositoryImpl
import com.taltevio.jde.samba.domain.recommendations.models.CapsuleRecommendations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import usecase.ValueSource

class IoLoader(@JvmField val source: RecommendationsRepositoryImpl) : ValueSource<CapsuleRecommendations> {

    override suspend fun load(): CapsuleRecommendations = withContext(Dispatchers.IO) { fetchCapsuleRecommendations() }
}
