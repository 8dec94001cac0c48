/*
 * Holds one machine source and exposes it through a public read-only property.
 */
package app.machine2

import com.taltevio.jde.samba.data.remote.iot.MachineSource

class MachineSourceProvider(
    val machineSource: MachineSource
)
