/*
 * Wraps a single machine source, exposing it unchanged through a read-only property.
 */
package app.machine2

import com.taltevio.jde.samba.data.remote.iot.MachineSource

class MachineSourceRelay(val machineSource: MachineSource)
