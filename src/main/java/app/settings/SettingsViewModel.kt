package app.settings

import app.core.BaseViewModel
import machine.DescalingState
import app.brew4.DeviceControlGateway
import app.brew4.IoRunner
import app.session.SessionListener

class SettingsViewModel(
    val sessionManager: SessionListener,
    private val descalingRepository: IoRunner,
    val updateChecker: DeviceControlGateway,

) : BaseViewModel<SettingsEvent, SettingsContent>() {

    /**
     * Loading starts as soon as the view model is created, before any observer attaches.
     */
    init {
        launchJob(this.exceptionHandler, SettingsLoadCoroutine(this))

    }

    /**
     * Loads the descaling state and shows the settings list that matches it.
     */
    suspend fun checkDescaling() {
        // Any state other than DESCALING_NEEDED falls back to the default list.
        val descalingState = descalingRepository.getDescalingState()
        setState(
            if (descalingState == DescalingState.DESCALING_NEEDED) {
                SettingsContent(SettingsLists.descalingSettings)
            } else {
                SettingsContent(SettingsLists.defaultSettings)
            }
        )
    }

}
