/*
 * Returns custom display drinks cache-first; on a miss, it runs the refresh use case to obtain an
 * id link and loads drinks for that link.
 */
package app.brew2

import app.drink.repository.DrinkRepository
import app.household.sync.RefreshUseCase
import app.lifecycle.tagged.CoroutineScopeProvider

class RecommendationsFetcher(
    private val depsProvider: CoroutineScopeProvider,
) {
    suspend fun fetch(): List<Any?>? {
        val drinkRepository = depsProvider.first as DrinkRepository
        return (drinkRepository.velsaToCacheReader.cacheSource.customSelection ?: run {
            // The refresh runs only on a cache miss.
            val idLink = (depsProvider.second as RefreshUseCase).execute().idLink
            val customDisplayDrinks = drinkRepository.getCustomDisplayDrinks(idLink)
            // Null is not cached, so both the refresh and the load repeat on the next call.
            if (customDisplayDrinks != null) {
                drinkRepository.velsaToCacheEditor.cacheSource.customSelection = customDisplayDrinks
            }
            customDisplayDrinks
        })
    }
}
