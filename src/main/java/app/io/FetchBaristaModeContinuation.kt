/*
 * Returns the cached barista mode if set; otherwise fetches the configuration, caches it as the
 * mode and returns it.
 */
package app.io

import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode

suspend fun IoRunner<*>.fetchBaristaMode(): BaristaMode {
    source.apply {
        baristaConfig.cacheSource.baristaMode?.let { return it }
        return fetchBaristaConfig().also {
            baristaModeCacheHolder.cacheSource.baristaMode = it
        }
    }
}
