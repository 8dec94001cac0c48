package app.io

import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode

suspend fun RecommendationFetcher.loadBaristaFeatures(mode: BaristaMode): List<BaristaFeature> {
    repository.apply {
        // Returns cached features without checking that they were loaded for this mode.
        baristaModeStore.cacheSource.baristaFeatures?.let { return it }
        return fetchBaristaFeatures(mode).also {
            baristaModeHolder.cacheSource.baristaFeatures = it
        }
    }
}
