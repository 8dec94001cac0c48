/*
 * Suspends for 200 ms, then calls onDismiss in the caller's coroutine.
 */
package app.bluetooth

import kotlinx.coroutines.delay

internal suspend fun MapDisplayContinuation(onDismiss: () -> Unit) {
    delay(200)
    onDismiss()
}
