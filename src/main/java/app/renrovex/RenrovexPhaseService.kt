package app.renrovex

import app.device3.MachineStatus
import com.taltevio.jde.samba.domain.iot.models.RenrovexPhase

/**
 * The control command that starts a renrovex phase on the machine: the status code of the state
 * the machine runs the phase in (CoffeeMachineRepository writes it to the control port).
 */
class RenrovexPhaseService {

    fun toStatus(phase: RenrovexPhase): Long = when (phase) {
        RenrovexPhase.DESCALING -> MachineStatus.DESCALING_IN_PROGRESS.statusCode
        RenrovexPhase.FLUSHING -> MachineStatus.FLUSHING_IN_PROGRESS.statusCode
    }
}
