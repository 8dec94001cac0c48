package app.status

import app.device3.ConnectionState2
import app.device3.MachineStatus
import com.philips.cl.daconnect.device_control.model.remote.port.Port
import com.taltevio.jde.samba.data.remote.iot.models.ConnectionStatus

/** Maps the machine's ports and connection status to the states the app shows. */
class ConnectionStatusMapper {

    /** The machine status whose code the port's "mainstate" holds; a missing or non-Long value gives UNKNOWN. */
    fun mapPort(port: Port): MachineStatus {
        val mainStateValue = port.properties["mainstate"]
        return MachineStatus.entries.firstOrNull { mainStateValue is Long && it.statusCode == mainStateValue }
            ?: MachineStatus.UNKNOWN
    }

    /** The recipes that a brewing buttons port holds (its text values; a button's number is none). */
    fun mapRecipeKeys(port: Port): List<String> = port.properties.values.filterIsInstance<String>()

    /** The state of the same name; an unrecognised status maps to UNKNOWN_ERROR instead of failing. */
    fun mapStatus(status: ConnectionStatus): ConnectionState2 =
        ConnectionState2.entries.find { it.name == status.name } ?: ConnectionState2.UNKNOWN_ERROR
}
