package app.lifecycle.tagged

import app.brew2.ItemSubmitter
import app.brew2.RecommendationsFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One class serves several roles, chosen by kind. What first and second hold depends on the
 * constructor used: kind 8 is the standard-drink repository that app.brew2.StandardDrinkLoader
 * reads (first the drink source, second the drink catalogue); the graph's drink fetchers hold the
 * drink repository and the refresh use case (fetchInBackground), or the session and the drink
 * repository (fetchInBackgroundWith).
 * The roles that are copies of library code (RxJava's single observers and linked queue, CameraX's
 * surface callbacks, Retrofit's converter, kotlin-reflect's annotation loader and type erasure,
 * Compose's text segment iterator, okio/Moshi JSON options, media3's crypto info, the maker's
 * version check) stand aside in CoroutineScopeProviderLibraryRoles.kt, outside the build.
 */
class CoroutineScopeProvider {
    @JvmField
    val kind: Int
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    constructor(kindId: Int, firstValue: Any?, secondValue: Any?) {
        kind = kindId
        first = firstValue
        second = secondValue
    }

    /**
     * The block runs on the IO dispatcher, so blocking work stays off the caller's thread.
     */
    suspend fun fetchInBackground(): Any? {
        return withContext(Dispatchers.IO) { RecommendationsFetcher(this@CoroutineScopeProvider).fetch() }
    }

    suspend fun fetchInBackgroundWith(key: Any?): Any? {
        val keyString = key as String
        return withContext(Dispatchers.IO) { ItemSubmitter(this@CoroutineScopeProvider, keyString).submit() }
    }
}
