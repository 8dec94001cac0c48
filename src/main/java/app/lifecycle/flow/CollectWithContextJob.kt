/*
 * Collects a flow into a produce-state scope and switches coroutine context only when a non-empty
 * one is given.
 */
package app.lifecycle.flow

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.collectWithContextJob(context: CoroutineContext, owner: Flow<Any?>, script: ProduceStateScope<Any?>) {
    // With an empty context it collects in place with kind 0. Otherwise withContext runs
    // collectFlowJob, which uses kind 1.
    if (context == EmptyCoroutineContext) owner.collect(ProducedValueCollector(script, 0))
    else withContext(context) {
        collectFlowJob(owner, script)
    }
}
