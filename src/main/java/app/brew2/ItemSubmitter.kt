package app.brew2

import app.drink.repository.DrinkRepository
import app.session.AuthSession
import deps.CoroutineScopeProvider

class ItemSubmitter(
    private val depsProvider: CoroutineScopeProvider,
    private val shortId: String,
) {
    suspend fun submit(): Any? {
        // A missing token throws IllegalStateException before any repository request is made.
        val token = (depsProvider.first as AuthSession).getAccessToken() ?: error("Expected non-null value")
        val drinkRepository = depsProvider.second as DrinkRepository
        return drinkRepository.getDrinkByShortId(shortId, token)
    }
}
