/*
 * Fetches a drink by the given id link from the repository held as the holder's target.
 */
package app.brew2

import app.drink.repository.DrinkRepository
import app.core3.ConfigHolder

class ProductLoader(
    private val source: ConfigHolder,
    private val idLink: String,
) {
    suspend fun load(): Any? {
        val drinkRepository = source.target as DrinkRepository
        return drinkRepository.getDrinkByIdLink(idLink)
    }
}
