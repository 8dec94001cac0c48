package app.network

import android.net.ConnectivityManager
import android.net.NetworkRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Registers a network callback and suspends until the callback reports a value.
 * The callback is unregistered when the coroutine is cancelled.
 */
internal suspend fun awaitNetworkRequest(
    connectivityManager: ConnectivityManager,
): String = suspendCancellableCoroutine { continuation ->
    val request = NetworkRequest.Builder().build()

    // The callback unregisters itself on its first result, so one registration yields at most one
    // resume.
    val callback = NetworkInfoCallback()
    callback.onResult = { value ->
        connectivityManager.unregisterNetworkCallback(callback)
        if (continuation.isActive) {
            // The coroutine may already be cancelled or resumed; resuming it again would throw.
            continuation.resume(value)
        }
    }

    // Registration comes after onResult is set, so a result delivered right away still finds the
    // handler.
    connectivityManager.registerNetworkCallback(request, callback)

    // Unregister the callback if the coroutine is cancelled
    continuation.invokeOnCancellation {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
