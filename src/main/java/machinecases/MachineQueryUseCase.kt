package machinecases

import com.taltevio.jde.samba.data.remote.iot.MachineSource

/** One of the graph's use cases: asks the machine for a value; the kind picks which one (the graph builds several over one source). */
class MachineQueryUseCase(
    val machineSource: MachineSource,
    val kind: Int
)
