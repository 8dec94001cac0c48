/*
 * Collects the flow into the produce-state scope with a ProducedValueCollector of kind 1,
 * suspending until the flow completes.
 */
package app.lifecycle.flow

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.collectFlowJob(context: Flow<Any?>, scope: ProduceStateScope<Any?>) = context.collect(ProducedValueCollector(scope, 1))
