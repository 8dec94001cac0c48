package flowutil

import app.connection.CoffeeMachineRepository
import app.connection.Connected
import app.water.BrewingButtonSettingsContainer
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector between a machine flow and its collector: over a repository (kind 0, `MappedFlow`'s) a brewing
 * buttons port becomes the recipe keys it holds; kind 2 hands brewing button settings on as the [Connected] state.
 */
@Suppress("UNCHECKED_CAST")
class FlowCollectorAdapter private constructor(
    private val collector: FlowCollector<Any?>,
    private val repository: CoffeeMachineRepository?,
    private val kind: Int,
) : FlowCollector<Any?> {

    constructor(collector: FlowCollector<*>, repository: CoffeeMachineRepository) :
        this(collector as FlowCollector<Any?>, repository, 0)

    constructor(collector: FlowCollector<*>, kind: Int) : this(collector as FlowCollector<Any?>, null, kind)

    override suspend fun emit(value: Any?) = when (kind) {
        0 -> collector.emit(repository!!.portService.mapRecipeKeys(value as Port))
        else -> collector.emit(Connected(value as BrewingButtonSettingsContainer))
    }
}
