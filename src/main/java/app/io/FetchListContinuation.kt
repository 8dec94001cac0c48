/*
 * Returns the cached capsule list if present, using an unchecked cast; otherwise fetches capsules,
 * caches them and returns them.
 */
package app.io

import com.taltevio.jde.samba.domain.recommendations.models.Capsule

suspend fun IoLoader.fetchList(): List<Capsule> {
    source.apply {
        recommendationConfigHolder.cacheSource.itemList?.let {
            @Suppress("UNCHECKED_CAST")
            return it as List<Capsule>
        }
        return fetchCapsules().also {
            recommendationConfig.cacheSource.itemList = it
        }
    }
}
