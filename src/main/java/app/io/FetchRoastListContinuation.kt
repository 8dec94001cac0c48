/*
 * Returns the cached capsule list if present; otherwise fetches the default capsule
 * recommendations, caches them as that list and returns them.
 */
package app.io

import com.taltevio.jde.samba.domain.recommendations.models.Capsule

@Suppress("UNCHECKED_CAST")
suspend fun SourceHolder.fetchRoastList(): List<Capsule> {
    source.apply {
        recommendationConfigHolder.cacheSource.itemList?.let { return it as List<Capsule> }
        return fetchDefaultCapsuleRecommendations().also {
            recommendationConfig.cacheSource.itemList = it
        }
    }
}
