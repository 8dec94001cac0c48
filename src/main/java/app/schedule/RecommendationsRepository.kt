/*
 * Loads capsule lists, barista features, barista mode and flavour profile from remote sources,
 * building each request from the session's backend base URL and, where needed, its country, and
 * passes each response through a mapper to get domain models. The fetch methods return results
 * without caching them. refreshRecommendations chains them and stores the results in shared cache
 * sources. It first clears the profile cache's fields and then fetches the barista mode, because
 * the feature and drink lookups depend on that mode. Missing required values are reported with
 * error(), which throws IllegalStateException.
 */
package app.schedule

import app.auth.CacheSourceHolder
import app.auth.CacheSourceWriter
import app.capsule2.BaristaModeMapper
import app.capsule2.CapsuleMapper
import app.capsule2.CapsulesMapper
import app.capsule2.CategoriesMapper
import app.capsule2.FlavourProfileMapper
import app.drink.BaristaDrinksContainer
import app.drink.DrinkType2
import app.drink.repository.DrinkRepository
import app.session.SessionListener
import com.taltevio.jde.samba.data.remote.api.models.requests.FetchBaristaFeaturesRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.FetchCapsuleRecommendationsRequest
import com.taltevio.jde.samba.data.remote.api.models.requests.UrlAndCountryRequest
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import com.taltevio.jde.samba.domain.recommendations.models.Capsule
import com.taltevio.jde.samba.domain.recommendations.models.FlavourProfile
import com.taltevio.jde.samba.data.remote.api.philips.PhilipsSource
import network.philips.ConnectionLogger

class RecommendationsRepositoryImpl(
    val recommendationsCacheHolder: CacheSourceHolder,
    val baristaModeCacheHolder: CacheSourceHolder,
    private val capsuleListCacheHolder: CacheSourceHolder,
    val flavourProfileCacheHolder: CacheSourceHolder,
    private val capsulesRemote: PhilipsSource,
    private val baristaFeaturesRemote: PhilipsSource,
    private val capsuleListWriter: CacheSourceWriter,
    private val baristaFeaturesWriter: CacheSourceWriter,
    log: ConnectionLogger,
    val recommendationConfig: app.salesforce.CacheSourceHolder,
    val recommendationConfigHolder: app.salesforce.CacheSourceHolder,
    private val profileCacheHolder: CacheSourceHolder,
    val capsuleConfig: app.salesforce.CacheSourceHolder,
    val baristaConfig: app.salesforce.CacheSourceHolder,
    private val baristaModeRemote: PhilipsSource,
    private val flavourProfileRemote: PhilipsSource,
    private val capsuleRecommendationsRemote: PhilipsSource,
    private val defaultCapsulesRemote: PhilipsSource,
    val recommendationsWriter: CacheSourceWriter,
    private val defaultCapsulesWriter: CacheSourceWriter,
    private val baristaFeaturesMapper: CategoriesMapper,
    private val capsuleMapper: CapsuleMapper,
    private val baristaModeMapper: BaristaModeMapper,
    private val flavourProfileMapper: FlavourProfileMapper,
    private val capsuleRecommendationsMapper: CapsulesMapper,
    urlResolver: ConnectionLogger,
    private val connectionLogger: ConnectionLogger,
    requestLogger: ConnectionLogger,
    private val sessionManager: SessionListener,
    private val preferences: DrinkRepository
) {

    // Throws if the session has no country or if the response lacks the nested capsule list; an
    // empty list from the server maps to an empty result.
    suspend fun fetchCapsules(): List<Capsule> {
        val request = UrlAndCountryRequest(
            url = sessionManager.loadSpace().backendBaseUrl,
            country = sessionManager.country() ?: error("Expected non-null value")
        )
        return capsulesRemote.fetchAllCapsules(request).capsules?.capsules?.map { item -> capsuleMapper.map(item) }
            ?: error("Expected non-null value")
    }

    // The request names the mode by adding a fixed prefix to the enum constant's name, so a
    // constant named A is sent as the prefix followed by A.
    suspend fun fetchBaristaFeatures(mode: BaristaMode) =
        baristaFeaturesMapper.mapCategories(
            baristaFeaturesRemote.fetchBaristaFeatures(
                request = FetchBaristaFeaturesRequest(
                    url = sessionManager.loadSpace().backendBaseUrl,
                    baristaMode = "JDE_BARISTA_MODE_" + mode.name
                )
            )
        )

    suspend fun fetchBaristaConfig(): BaristaMode =
        baristaModeMapper.mapBaristaMode(
            baristaModeRemote.fetchBaristaMode(
                sessionManager.loadSpace().backendBaseUrl
            )
        )

    // Unlike fetchDefaultCapsuleRecommendations, a missing country fails only while the request is
    // being built, and the relationship string is forwarded unchanged.
    suspend fun fetchCapsuleRecommendations(relationship: String) =
        capsuleRecommendationsMapper.mapCapsules(
            capsuleRecommendationsRemote.fetchCapsuleRecommendations(
                request = FetchCapsuleRecommendationsRequest(
                    url = sessionManager.loadSpace().backendBaseUrl,
                    country = sessionManager.country() ?: error("Expected non-null value"),
                    relationship = relationship
                )
            )
        )

    // The country is resolved before the network call, so a missing country throws without
    // contacting the server. Any missing level in the response, or no entry for this country code,
    // gives an empty list rather than an error. If several entries share the code, find uses the
    // first.
    suspend fun fetchDefaultCapsuleRecommendations(): List<Capsule> {
        val country = sessionManager.country() ?: error("Expected non-null value")
        return defaultCapsulesRemote.fetchDefaultCapsuleRecommendations(
            sessionManager.loadSpace().backendBaseUrl
        )
            .defaultCapsulesResource
            ?.defaultCapsulesPerCountry
            ?.find { item -> item.countryCode == country }
            ?.capsules
            ?.map { item -> capsuleMapper.map(item) }.orEmpty()
    }

    // A null result from the mapper is returned as is, and refreshRecommendations stores it in the
    // cache.
    suspend fun fetchFlavourProfile(): FlavourProfile? = flavourProfileMapper.mapFlavourProfile(
        flavourProfileRemote.fetchFlavourProfile(
            flavourProfileUrl = sessionManager.loadSpace().backendBaseUrl
        )
    )

    // The steps run in order and are not rolled back. If a later fetch throws, the profile fields
    // cleared here stay null, while the caches not yet reached keep their earlier values.
    suspend fun refreshRecommendations() {
        // refresh profile
        profileCacheHolder.cacheSource.baristaMode = null
        profileCacheHolder.cacheSource.flavourProfile = null
        profileCacheHolder.cacheSource.capsuleRecommendations = null
        profileCacheHolder.cacheSource.baristaList = null
        // Drops the selection held for barista drinks, so a selection from the previous mode is
        // not kept with the new one.
        profileCacheHolder.cacheSource.clearSelected(listOf(DrinkType2.BARISTA))

        // refresh barista mode
        val baristaMode = fetchBaristaConfig()
        // The fetched mode is written to the cache and then reused for the feature request and the
        // drink lookup, so both follow the same mode.
        baristaModeCacheHolder.cacheSource.baristaMode = baristaMode

        // refresh barista features
        baristaFeaturesWriter.cacheSource.baristaList = fetchBaristaFeatures(baristaMode)

        // refresh beverage defaults
        val baristaDrinks = preferences.getBaristaDrinks(baristaMode) as? BaristaDrinksContainer
            ?: error("Expected non-null value")
        // The safe cast above throws if getBaristaDrinks returns null or another type, so
        // baristaSelection is only ever given a BaristaDrinksContainer.
        preferences.drinkCache.cacheSource.baristaSelection = baristaDrinks
        // refresh flavor profile
        flavourProfileCacheHolder.cacheSource.flavourProfile = fetchFlavourProfile()
    }

}
