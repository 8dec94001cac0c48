/*
 * Suspending block that first waits for one frame through the coroutine context and then collects
 * the owner's event flow into a FlowEventHandler for the source. If owner.events() is null it
 * returns without collecting, and if collection ends it throws.
 */
package app.compose.input

import androidx.datastore.preferences.protobuf.p1_2
import app.flow2.FlowEventHandler
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

class FlowCollectCoroutine(
    val owner: FlowOwner,
    val source: FlowTarget,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wait for a frame before collecting.
        t1.q_2.B(coroutineContext).c(d2.p_2(1, FrameAction.instance))
        val flow = owner.events()
        if (flow == null) {
            return
        }
        flow.collect(FlowEventHandler(source, 5))
        throw p1_2(12, false)
    }
}
