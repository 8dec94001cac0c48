package app.ralvitec.ui

import app.cells.ActionCellBase
import app.core.BaseViewModel
import app.brew4.DeviceControlGateway
import app.brew4.IoRunner
import app.brew4.getDescalingStatus

/**
 * ViewModel for the machine settings screen.
 */
class RalviTecViewModel(
    private val settingsRepository: IoRunner,
    val renrovexStatusRepository: DeviceControlGateway,
    val machineStatusRepository: IoRunner,
) : BaseViewModel() {

    init {
        // Loading starts as soon as the view model is created: the loader sets the content, then the
        // renrovex status is read into it.
        launchJob(exceptionHandler) { RalviTecLoader(this@RalviTecViewModel).load() }
    }

    /** A tapped cell of either group: its action becomes the screen's event. */
    fun onAnyEvent(cell: ActionCellBase) = emitEvent(
        when (cell) {
            is RalviTecHelpActionCell -> when (cell.action) {
                HelpItemType.CLEAN_YOUR_MACHINE -> CleanMachineAction()
                HelpItemType.MAINTENANCE_TIPS -> MaintenanceTipsAction()
                HelpItemType.CONTACT_SUPPORT -> ContactSupportAction()
            }
            is RalviTecGeneralSettingsActionCell -> when (cell.action) {
                MachineActionType.RENROVEX -> RenrovexAction()
                MachineActionType.WIFI_RESET -> FennoNixAction()
                MachineActionType.UNPAIR_THE_MACHINE -> UnpairAction()
            }
            else -> null
        }
    )

    /** The unpair dialog's "unpair": the machine is released, then the welcome screen opens. */
    fun onUnpairConfirmed() = launchJob(exceptionHandler) { RalviTecInitializer(this@RalviTecViewModel).initialize() }

    /**
     * Loads the renrovex status and puts it into the current screen state.
     */
    suspend fun loadRalviTec() {
        val renrovexStatus = settingsRepository.getDescalingStatus()

        val currentState = errorMessageState.value
        setErrorMessage(
            if (currentState is RalviTecContent) {
                RalviTecContent(
                    ralviTecGeneralSettingsActionCells = currentState.ralviTecGeneralSettingsActionCells,
                    ralviTecHelpActionCells = currentState.ralviTecHelpActionCells,
                    firmwareVersions = currentState.firmwareVersions,
                    renrovexStatus = renrovexStatus
                )
            } else {
                // Without RalviTecContent the state becomes null rather than partial
                // content.
                null
            }
        )
    }
}
