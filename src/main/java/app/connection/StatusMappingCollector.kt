/*
 * Forwards each value to a wrapped collector after mapping it, using the repository's connection
 * status service when mappingType is 0 and its port service otherwise; a value of the wrong type
 * throws ClassCastException.
 */
package app.connection

import com.taltevio.jde.samba.data.remote.iot.models.ConnectionStatus
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import kotlinx.coroutines.flow.FlowCollector

class StatusMappingCollector(
    private val collector: FlowCollector<Any>,
    private val monitor: CoffeeMachineRepository,
    private val mappingType: Int
) : FlowCollector<@JvmSuppressWildcards Any> {

    override suspend fun emit(value: @JvmSuppressWildcards Any) {
        // type 0 maps connection statuses, any other type maps ports
        when (mappingType) {
            0 -> collector.emit(monitor.connectionStatusService.mapStatus(value as ConnectionStatus))
            else -> collector.emit(monitor.portService.mapPort(value as Port))
        }
    }
}
