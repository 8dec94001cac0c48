/*
 * Always fetches capsules without reading the cache and overwrites the cached list with the
 * result; collectList emits the cached list before calling it.
 */
package app.io

import app.schedule.RecommendationsRepositoryImpl
import com.taltevio.jde.samba.domain.recommendations.models.Capsule

class RecommendationLoader constructor(
    val store: RecommendationsRepositoryImpl
) {
    suspend fun loadList(): List<Capsule> {
        return store.run {
            fetchCapsules().also {
                recommendationConfig.cacheSource.itemList = it
            }
        }
    }
}
