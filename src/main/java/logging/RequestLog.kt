package logging

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

private const val TAG = "HalRequest"

/**
 * Logs the query parameters of a HAL request under the request's label. The parameter map is built
 * by [params] only when the entry is written.
 */
object ActionCellBase {
    private val lastLogged = ConcurrentHashMap<String, Map<String, Any>>()

    fun logRequest(label: String, params: () -> Map<String, Any>) {
        Log.d(TAG, "$label ${params()}")
    }

    /** Logs only when the parameters differ from the ones last logged under the same label. */
    fun logDistinctRequest(label: String, params: () -> Map<String, Any>) {
        val built = params()
        if (lastLogged.put(label, built) != built) {
            Log.d(TAG, "$label $built")
        }
    }
}

/** Logs a request's query map at debug level. */
fun logQuery(label: String, params: () -> Map<String, Any>) {
    Log.d(TAG, "$label ${params()}")
}

/** Logs a request's query map at verbose level. */
fun traceQuery(label: String, params: () -> Map<String, Any>) {
    Log.v(TAG, "$label ${params()}")
}

/** Logs a request's query map at debug level; the map is built only for this entry. */
fun logLazy(label: String, params: () -> Map<String, Any>) = logQuery(label, params)
