package app.device.ui

import app.analytics.AnalyticsTracker
import app.analytics.events.PairingMachineConnected
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import onboarding.readiness.AwaitDeviceIsReadyImpl
import services.AvailableServicesProvider
import viewmodel.BaseViewModel

class DeviceOverviewViewModel(
    deviceInfoStorage: Storage,
    availableServicesProvider: AvailableServicesProvider,
    val eventsSource: AwaitDeviceIsReadyImpl,
) : BaseViewModel(Loading.Instance) {
    val deviceInfo = deviceInfoStorage.getItem() as UiDeviceInfo?
    var events: List<Any> = emptyList()

    init {
        // With no stored device info nothing is emitted and the state stays Loading.
        deviceInfo?.let {
            AnalyticsTracker.track(PairingMachineConnected(it.modelId))
            // events is still empty here because the initializer runs first, so this branch is
            // always taken at construction.
            if (events.isEmpty()) {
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
                        events = events
                    )
                )
            }
        }
    }
}
