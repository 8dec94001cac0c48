/*
 * Forwards a numeric control command to the machine source, suspending until that call returns.
 */
package app.machine2

import com.taltevio.jde.samba.data.remote.iot.MachineSource

class MachineCommandInvoker(
    private val machineSource: MachineSource
) {
    suspend fun sendCommand(command: Long) {
        machineSource.sendControlCommand(command)
    }
}
