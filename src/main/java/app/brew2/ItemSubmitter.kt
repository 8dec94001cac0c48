/*
 * Fetches a drink by its short id, scoped to the country of the session held as the provider's
 * first element, using the repository held as its second.
 */
package app.brew2

import app.drink.repository.DrinkRepository
import app.session.AuthSession
import app.lifecycle.tagged.CoroutineScopeProvider

class ItemSubmitter(
    private val depsProvider: CoroutineScopeProvider,
    private val shortId: String,
) {
    suspend fun submit(): Any? {
        // A missing country throws IllegalStateException before any repository request is made.
        val country = (depsProvider.first as AuthSession).country() ?: error("Expected non-null value")
        val drinkRepository = depsProvider.second as DrinkRepository
        return drinkRepository.getDrinkByShortId(shortId, country)
    }
}
