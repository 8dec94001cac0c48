package app.io

import app.schedule.RecommendationsRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import usecase.ValueSource

/**
 * Runs one of two repository fetches on the IO dispatcher, chosen when the object is built.
 * T is what the caller expects of its kind: kind 1 gives the BaristaMode, any other the FlavourProfile.
 */
class IoRunner<T>(@JvmField val source: RecommendationsRepositoryImpl, private val kind: Int) : ValueSource<T> {

    // Only 1 selects the barista-mode fetch; every other id falls through to the flavour fetch.
    @Suppress("UNCHECKED_CAST")
    override suspend fun load(): T = withContext(Dispatchers.IO) {
        when (kind) {
            1 -> fetchBaristaMode()
            else -> fetchFlavour()
        }
    } as T
}
