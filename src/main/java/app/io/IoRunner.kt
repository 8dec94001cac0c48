package app.io

import app.schedule.RecommendationsRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one of two repository fetches on the IO dispatcher, chosen when the object is built.
 */
class IoRunner(@JvmField val source: RecommendationsRepositoryImpl, private val kind: Int) {

    // Only 1 selects the barista-mode fetch; every other id falls through to the flavour fetch.
    suspend fun load(): Any = withContext(Dispatchers.IO) {
        when (kind) {
            1 -> fetchBaristaMode()
            else -> fetchFlavour()
        }
    }
}
