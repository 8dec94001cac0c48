package app.brew2

import app.drink.repository.DrinkRepository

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
}
