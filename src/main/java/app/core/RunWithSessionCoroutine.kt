/*
 * Clears the owner's screen state, runs block, then resets that state even when block throws or is
 * cancelled.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runWithSession(
    owner: BaseViewModel,
    block: suspend CoroutineScope.() -> Unit,
) {
    try {
        owner.clearScreenState()
        block()
    } finally {
        owner.resetScreenState()
    }
}
