package app.barista2

import app.core.BaseViewModel
import app.state.EventSource
import app.state.FlowSource
import kotlinx.coroutines.flow.SharedFlow

class SharedFlowAccessor(private val flowSource: FlowSource) : BaseViewModel(), EventSource {
  /**
   * Events come straight from the wrapped source; nothing is buffered here.
   */
  public override fun getEvents(): SharedFlow<Any?> = this.flowSource.getEvents()
}
