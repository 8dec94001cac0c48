package machinecases

import com.taltevio.jde.samba.data.remote.iot.MachineSource

/** One of the graph's use cases: sends a machine command; the kind picks which one (the graph builds several over one source). */
class MachineCommandUseCase(
    val machineSource: MachineSource,
    val kind: Int
)
