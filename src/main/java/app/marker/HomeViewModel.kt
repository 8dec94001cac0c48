/*
 * A home view model that holds the barista mode runner read by BaristaModeCheck and exposes events
 * from the given flow source.
 */
package app.marker

import app.core.BaseViewModel
import app.io.IoRunner
import app.state.EventSource
import app.state.FlowSource
import com.taltevio.jde.samba.domain.recommendations.models.BaristaMode
import kotlinx.coroutines.flow.SharedFlow

class HomeViewModel(
    internal val repository: IoRunner<BaristaMode>,
    private val flowSource: FlowSource
) : BaseViewModel(), EventSource {

    override fun getEvents(): SharedFlow<*> = flowSource.events
}
