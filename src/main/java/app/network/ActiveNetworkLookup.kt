package app.network

import android.net.ConnectivityManager
import connector.WifiNetworkConnector as AppContextHolder
import androidx.core.content.ContextCompat
import kotlinx.coroutines.withTimeout

/**
 * Looks up the value reported by the network callback, waiting at most 500 ms.
 * Returns an empty string when no ConnectivityManager is available.
 */
internal suspend fun lookupActiveNetwork(context: AppContextHolder): String {
    val connectivityManager = ContextCompat.getSystemService(context.context, ConnectivityManager::class.java)
    var result = ""

    // Checked before withTimeout, so a missing ConnectivityManager returns at once instead of
    // waiting.
    if (connectivityManager == null) return ""

    // On expiry withTimeout throws TimeoutCancellationException to the caller; nothing here
    // returns the empty default then.
    withTimeout(500L) {
        result = awaitNetworkRequest(
            connectivityManager = connectivityManager
        )
    }

    // Surrounding whitespace in the reported value is dropped before it is returned.
    return result.trim()
}
