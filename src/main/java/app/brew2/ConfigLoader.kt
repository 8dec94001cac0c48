/*
 * Loads the standard drinks container cache-first, querying the repository only when no standard
 * selection is cached.
 */
package app.brew2

import app.drink.StandardDrinksContainer
import app.drink.repository.DrinkRepository

class ConfigLoader(
    private val source: DeviceCommandHandler,
) {
    suspend fun load(): StandardDrinksContainer? {
        val drinkRepository = source.target as DrinkRepository
        return (drinkRepository.drinkCache.cacheSource.standardSelection ?: run {
            val result = drinkRepository.getStandardDrinks()
            // Stored even when null, which leaves the cache empty so the next call queries again.
            drinkRepository.drinkCache.cacheSource.standardSelection = result
            result
        })
    }
}
