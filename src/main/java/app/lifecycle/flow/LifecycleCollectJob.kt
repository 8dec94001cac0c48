/*
 * Ties collection to a lifecycle: repeatOnLifecycle starts collecting each time the lifecycle
 * reaches minState, cancels it when the lifecycle drops below, and restarts on the next rise.
 */
package app.lifecycle.flow

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

suspend fun ProduceStateScope<Any?>.lifecycleCollectJob(lifecycle: Lifecycle, minState: Lifecycle.State, context: CoroutineContext, collector: Flow<Any?>) = lifecycle.repeatOnLifecycle(minState) {
    collectWithContextJob(context, collector, this@lifecycleCollectJob)
}
