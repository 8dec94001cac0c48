package app.ralvitec.ui

import app.core.BaseViewModel
import app.machine.RenrovexStatusRepository
import app.machine.SettingsRepository

/**
 * ViewModel for the machine settings screen.
 */
internal class RalviTecViewModel(
    private val settingsRepository: SettingsRepository,
    private val renrovexStatusRepository: RenrovexStatusRepository,
    private val machineStatusRepository: SettingsRepository,
) : BaseViewModel() {

    init {
        // Loading starts as soon as the view model is created, inside jobContext.
        launchJob(jobContext) { loadRalviTec() }
    }

    /**
     * Loads the renrovex status and puts it into the current screen state.
     */
    private suspend fun loadRalviTec() {
        // The value stored as renrovex status comes from settingsRepository.load().
        val renrovexStatus = settingsRepository.load()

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
