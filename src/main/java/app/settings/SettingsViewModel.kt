package app.settings

import app.core.BaseViewModel
import app.device3.DescalingStatus
import app.brew4.DeviceControlGateway
import app.brew4.IoRunner
import app.brew4.getDescalingStatus
import app.session.SessionListener
import settings.SettingsActionItem

class SettingsViewModel(
    val sessionManager: SessionListener,
    private val descalingRepository: IoRunner,
    val updateChecker: DeviceControlGateway,

) : BaseViewModel() {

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
        val descalingState = descalingRepository.getDescalingStatus()
        setState(
            if (descalingState == DescalingStatus.DESCALING_NEEDED) {
                SettingsContent(SettingsSections.descalingSections as List<SettingsActionItem>)
            } else {
                SettingsContent(SettingsSections.accountSections as List<SettingsActionItem>)
            }
        )
    }

    /** Opens [route]: the screen's event handler tells the routes apart by type. */
    fun navigate(route: SettingsRoute) = sendEvent(route)

    /** An entry's click that opens its page at once ([navigate]'s other name at the list's callback). */
    fun handleAction(route: SettingsRoute) = navigate(route)
}
