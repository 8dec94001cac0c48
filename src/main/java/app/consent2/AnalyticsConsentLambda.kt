/*
 * Resolves whether the current user has analytics consent and returns it as a Boolean. Primary
 * users read the flag from the cached config, which is loaded and stored when the cache is empty.
 * Other users take it from their own entry in the fetch use case's results.
 */
package app.consent2

import app.auth3.ButtonStyle
import app.suspend.BrewRecipeRepository
import fetchstatus.FetchingStatusParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnalyticsConsentLambda(
    private val sources: BrewRecipeRepository,
    private val onEmpty: FetchingStatusParams,
) {

    suspend operator fun invoke(): Boolean =
        try {
            when (
                sources.sessionListener.getUserType()
            ) {
                // The config lookup runs on the IO dispatcher, and the loading indicator is shown
                // only when the cache holds no value.
                ButtonStyle.PRIMARY -> {
                    val scheduler = sources.notificationScheduler
                    // Use the cached config; when it is absent, load it and store it
                    withContext(Dispatchers.IO) {
                        scheduler.store.cache.state.value ?: run {
                            onEmpty.showLoadingOnRemoteFetch()
                            val config = scheduler.store.loadConfig()
                            scheduler.store.writer.storeValue(config)
                            config
                        }
                    }.analyticsConsentStatus
                }

                else -> {
                    // If no entry's id matches the member id, first throws, and the catch below
                    // turns that into false.
                    sources.fetchUseCase
                        .execute()
                        .first { it.id == sources.sessionListener.getMemberId() }
                        .analyticsConsentStatus
                }
            }
        } catch (e: Exception) {
            false
        }
}
