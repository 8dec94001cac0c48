package app.brew2

import app.drink.repository.DrinkRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RecommendationRepository(
    val repository: DrinkRepository,
) {
    /**
     * Always overwrites the special drinks cache with the fetched list before returning it.
     */
    suspend fun loadRecommendations(): List<Any?> {
        val loaded = repository.getSpecialDrinks()
        repository.drinkCache.cacheSource.specialSelection = loaded
        return loaded
    }

    /** The special drinks: the cached list first, if any, then a freshly loaded one. */
    fun specialDrinks(): Flow<Any?> = flow { RecommendationFlowCollector(this@RecommendationRepository).collect(this) }
}
