package app.lifecycle.flow

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes each value the flow emits into the produce-state scope, so the state shows the latest one.
 * Kind 0 collects in the caller's context, kind 1 inside the context switched to.
 */
class ProducedValueCollector(private val scope: ProduceStateScope<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.value = value
    }
}
