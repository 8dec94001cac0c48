/*
 * Returns the cached barista list whenever one exists, whatever mode is passed; otherwise fetches
 * the features for the mode, caches them and returns them.
 */
package app.io

import app.selection.BaristaFeature
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode

@Suppress("UNCHECKED_CAST")
suspend fun SourceHolder.loadBaristaFeatures(mode: BaristaMode): List<BaristaFeature> {
    source.apply {
        baristaConfig.cacheSource.baristaList?.let { return it as List<BaristaFeature> }
        return fetchBaristaFeatures(mode).also {
            baristaModeCacheHolder.cacheSource.baristaList = it
        }
    }
}
