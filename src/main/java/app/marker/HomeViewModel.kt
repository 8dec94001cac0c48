package app.marker

import app.core.BaseViewModel
import app.io.IoRunner
import app.state.EventSource
import app.state.FlowSource
import kotlinx.coroutines.flow.SharedFlow

/**
 * Holds no state of its own; its events come straight from the shared flow source.
 */
class HomeViewModel(
    internal val repository: IoRunner,
    private val flowSource: FlowSource
) : BaseViewModel(), EventSource<Any?> {

    override val events: SharedFlow<Any?>
        get() = flowSource.events
}
