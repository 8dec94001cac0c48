package machinecases

import com.taltevio.jde.samba.data.remote.iot.MachineSource

/** One of the graph's use cases: reads the machine state; the kind picks which one (the graph builds several over one source). */
class MachineStateUseCase(
    val machineSource: MachineSource,
    val kind: Int
)
