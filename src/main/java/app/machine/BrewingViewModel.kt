/*
 * Decides at creation where the brewing flow starts. If the brew safety flag is already set, it
 * checks the connection, then the machine status, and emits NavigateConditionally(true) when both
 * pass; otherwise it emits NavigateConditionally(false) so the safety screen shows first. Any
 * failing check emits FinishWithErrorResult instead, and the flow stops there. BrewingEventHandler
 * consumes these events and reruns the same chain after agreement.
 */
package app.machine

import analytics.event.OtaUpdateInfoShownEvent
import app.brew4.getCurrentMachineStatus
import app.brew4.DeviceControlGateway
import app.core.BaseViewModel
import app.device3.ConnectionState2
import app.device3.MachineStatus
import app.household.sync.ReadBrewSafetyFlag
import app.household.sync.SetFlagUseCase
import app.state.EventSource
import app.state.FlowSource
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingErrorResult
import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingErrorType
import com.jdecoffee.lorbarista.R
import kotlinx.coroutines.flow.SharedFlow

class BrewingViewModel(
	private val machineRepository: SetFlagUseCase,
	private val machineStatusSource: DeviceControlGateway,
	private val machineStatusFlow: DeviceControlGateway,
	private val eventFlowSource: FlowSource
) : BaseViewModel(), EventSource {
    init {
        launchJob {
            // The flag is read once per view model instance, inside the job launched at
            // construction.
            val isBrewSafetyDone = ReadBrewSafetyFlag(machineRepository)()
            if (isBrewSafetyDone) {
                clearScreenState()
                // Order matters: the machine status is only read once the connection check has
                // passed.
                ensureConnected { checkMachineStatus(::checkDevicePreferences) }
                resetScreenState()
            } else {
                emitEvent(NavigateConditionally(false))
            }
        }
    }

    override fun getEvents(): SharedFlow<*> = eventFlowSource.events

    // The machine is connected and idle: brewing starts past the safety screen.
    fun checkDevicePreferences() = emitEvent(NavigateConditionally(true))

    // Finishes with an error while the machine is descaling or flushing, otherwise runs the callback
    suspend fun checkMachineStatus(callback: () -> Unit) {
        // Status comes from machineStatusFlow, while the connection check uses the separate
        // machineStatusSource gateway.
        when (val status = machineStatusFlow.getCurrentMachineStatus()) {
            MachineStatus.DESCALING_IN_PROGRESS,
            MachineStatus.FLUSHING_IN_PROGRESS,
            MachineStatus.WAITING_FOR_FLUSHING -> {
                val resultError = BrewingErrorResult(
                    BrewingErrorType.MACHINE_ERROR,
                    when (status) {
                        MachineStatus.DESCALING_IN_PROGRESS -> R.string.error_brewing_descaling_in_progress
                        MachineStatus.FLUSHING_IN_PROGRESS -> R.string.error_brewing_flushing_in_progress
                        MachineStatus.WAITING_FOR_FLUSHING -> R.string.error_brewing_waiting_for_flush
                        else -> null
                    }
                )
                emitEvent(FinishWithErrorResult(resultError))
            }

            else -> {
                callback()
            }
        }
    }

    // Runs the callback only when the machine is connected, otherwise finishes with an error
    suspend fun ensureConnected(callback: suspend () -> Unit) {
        when (val machineStatus = machineStatusSource.refreshOnIo()) {
            ConnectionState2.CONNECTED -> callback()
            ConnectionState2.UPDATE_IN_PROGRESS -> {
                // An update in progress is logged to analytics and reported with no message
                // resource.
                trackEvent(OtaUpdateInfoShownEvent())
                val resultError = BrewingErrorResult(BrewingErrorType.MACHINE_UPDATE_IN_PROGRESS, null)
                emitEvent(FinishWithErrorResult(resultError))
            }

            else -> {
                // Every other connection state reports MACHINE_ERROR with the message resource
                // that state carries.
                val resultError = BrewingErrorResult(
                    BrewingErrorType.MACHINE_ERROR,
                    machineStatus.errorMessageRes
                )
                emitEvent(FinishWithErrorResult(resultError))
            }

        }
    }
}
