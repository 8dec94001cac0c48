/*
 * Suspends until the owner's eventChannel accepts the value, whatever its type.
 */
package app.core

internal suspend fun BaseViewModel.sendStoredValueCoroutine(blockedValue: Any) {
    eventChannel.send(blockedValue)
}
