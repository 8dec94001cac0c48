package app.device.ui

import app.analytics.events.PairingMachineConnected
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import com.philips.cl.daconnect.uikit.data.model.ui.UiService
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import com.philips.cl.daconnect.uikit.data.use_cases.services.GetAvailableServices
import com.philips.cl.daconnect.uikit.ui.UiKit
import onboarding.readiness.AwaitDeviceIsReadyImpl
import services.AvailableServicesProvider
import viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeviceOverviewViewModel(
    deviceInfoStorage: Storage<UiDeviceInfo>,
    availableServicesProvider: AvailableServicesProvider,
    val eventsSource: AwaitDeviceIsReadyImpl,
) : BaseViewModel<ScreenState>(Loading.INSTANCE) {
    val deviceInfo = deviceInfoStorage.item
    var events: List<Any> = emptyList()
    var services: List<UiService> = (availableServicesProvider as GetAvailableServices).invoke()

    init {
        // With no stored device info nothing is emitted and the state stays Loading.
        deviceInfo?.let {
            UiKit.trackAnalyticsEvent(PairingMachineConnected(it.modelId))
            if (services.isEmpty()) {
                emit(
                    OverviewWithoutServices(
                        deviceName = it.name,
                        deviceImage = it.image,
                        events = events,
                        setupInProgress = false,
                    )
                )
            } else {
                emit(
                    OverviewWithServices(
                        deviceName = it.name,
                        deviceImage = it.image,
                        services = services,
                    )
                )
            }
        }
        // The overview waits until the appliance answers (ViewFlowCollector kind 6 marks the set-up
        // in progress, then posts Finish).
        viewModelScope.launch(block = DeviceFlowCollector(this))
    }

    /** Hands [event] to the screen with the overview it draws; Loading has no events. */
    fun postEvent(event: Any) {
        events = events + event
        stateFlow().update { state ->
            when (state) {
                is OverviewWithServices -> state.copy(events = events)
                is OverviewWithoutServices -> state.copy(events = events)
                else -> state
            }
        }
    }

    /** A tap on one of the overview's services: its link switches, in the list and in the overview. */
    fun onServiceSelected(service: UiService) {
        services = services.toMutableList().apply { replaceAll(ServiceToggler(service)) }
        stateFlow().update { state -> if (state is OverviewWithServices) state.copy(services = services) else state }
    }

    /** Finish on the overview: the flow ends with the appliance (its id comes once the appliance answers). */
    fun onFinished() = postEvent(Finish(null))
}
