/*
 * Loads the barista-mode drink container cache-first: a selection already in the repository's
 * secondary cache is returned as is; otherwise drinks for the given mode are fetched and written
 * back.
 */
package app.brew2

import animation.values.DeviceTasks
import app.drink.BaristaDrinksContainer
import app.drink.repository.DrinkRepository
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode

class BaristaModeLoader(
    private val source: DeviceTasks,
    private val mode: BaristaMode,
) {
    suspend fun load(): BaristaDrinksContainer? {
        val drinkRepository = source.target as DrinkRepository
        return (drinkRepository.secondaryCacheReader.cacheSource.baristaSelection ?: run {
            val result = drinkRepository.getBaristaDrinks(mode)
            // A null result is left uncached, so the next call fetches again.
            if (result != null) {
                drinkRepository.secondaryCacheEditor.cacheSource.baristaSelection = result
            }
            result
        })
    }
}
