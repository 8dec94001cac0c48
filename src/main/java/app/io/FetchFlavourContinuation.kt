/*
 * Returns the cached flavour profile if set; otherwise fetches one, caches it and returns it, and
 * that result may be null.
 */
package app.io

import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile

suspend fun IoRunner<*>.fetchFlavour(): FlavourProfile? {
    source.apply {
        recommendationsCacheHolder.cacheSource.flavourProfile?.let { return it }
        return fetchFlavourProfile().also {
            flavourProfileCacheHolder.cacheSource.flavourProfile = it
        }
    }
}
