/*
 * Wraps a CoffeeMachineRepository so callers can read its connection status on the IO dispatcher.
 * It can also observe a device's machine status port as a MappedFlow built over that same
 * repository.
 */
package app.brew4

import app.connection.CoffeeMachineRepository
import app.connection.MappedFlow
import com.philips.cl.daconnect.core.device.Device
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class DeviceControlGateway(val service: CoffeeMachineRepository) {
    /**
     * Runs on Dispatchers.IO so the status read does not run on the caller's dispatcher.
     */
    suspend fun refreshOnIo() = withContext(Dispatchers.IO) {
        service.getConnectionStatus()
    }

    /** Observes the raw machine status port and maps it through the repository. */
    fun observeStatus(device: Device): MappedFlow {
        val flow: Flow<Port> = service.machineService.api.observeMachineStatus(device)
        return MappedFlow(flow, service, 2)
    }
}
