/*
 * Runs the given block with this scope as receiver and returns when it completes.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runBlock(block: suspend CoroutineScope.() -> Unit) {
    return block()
}
