package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the given block each time the lifecycle reaches the given state.
 */
class RepeatOnLifecycleCoroutine(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val block: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The block is cancelled when the lifecycle falls below state and restarted fresh when it
        // returns; this call suspends until the lifecycle is destroyed.
        lifecycle.repeatOnLifecycle(state, DelegatingCoroutine(block))
    }
}
