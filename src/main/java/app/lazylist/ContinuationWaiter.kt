package app.lazylist

import app.modifier.ModifierElement

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ContinuationWaiter : ModifierElement {
    /**
     * Holds only the most recently parked caller. Earlier callers are reached through the chain in
     * await.
     */
    var continuation: Continuation<Unit>? = null

    var isStarted = false

    // Parks the caller and, once it is resumed, wakes the caller parked before it.
    suspend fun await() {
        // Once started, callers return at once without parking.
        if (isStarted) {
            return
        }
        val previous = continuation
        suspendCoroutine<Unit> { continuation = it }
        previous?.resume(Unit)
    }
}
