package handlers

import analytics.event.Labeled
import analytics.event.Metadata2
import app.core.Callback
import app.core.ItemListener
import app.core.ResultListener
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each collected value to a screen's handler: kind 3 to its event callback, 4 to the
 * analytics-event listener, any other kind to the user-property listener.
 */
class HandlerCollector(private val handler: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> (handler as Callback).invoke(value)
            4 -> (handler as ResultListener).onResult(value as Metadata2)
            else -> (handler as ItemListener).onItem(value as Labeled)
        }
    }
}
