/*
 * Wraps an upstream flow so that each collection puts an adapter between it and the downstream
 * collector, chosen by [kind]: a folding-feature filter, drink options, or function mapping of a
 * StateFlow.
 */
package app.flow2

import app.connection.MappedFlow
import drinks.DrinkOptionsCollector
import drinks.DrinkRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Wraps [upstream]; [kind] picks which collector is put between it and the downstream collector.
class ForwardingFlow(
    val upstream: Flow<Any?>,
    val context: Any,
    val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.collect(
                ForwardingCollector(kind = 0, collector = collector, context = context as WindowLayoutRepository)
            )

            // Kind 1 requires a MappedFlow upstream and a DrinkRepository context.
            1 -> (upstream as MappedFlow).collect(
                DrinkOptionsCollector(
                    collector,
                    this@ForwardingFlow.context as DrinkRepository
                )
            )


            else -> (upstream as StateFlow<Any?>).collect(
                ForwardingCollector(kind = 5, collector = collector, context = context as (Any) -> Any?)
            )
        }
    }
}
