/*
 * Fetches the user's devices and keeps only the supported models. It then records an analytics
 * event and emits StartUiKit, and the observer uses that event to start onboarding.
 */
package app.galdemex

import analytics.event.MachineConnectionFlowInitiatedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import onboarding.DeviceOnboardingLauncher

/**
 * Load available devices.
 */
suspend fun GaldeMexViewModel.loadDevices() {

    // Only the fetch runs on the IO dispatcher. Filtering and emitting resume on the caller's
    // context.
    withContext(Dispatchers.IO) {
        deviceRepository.fetchDevices()
    }.filter { it.model in DeviceOnboardingLauncher.SUPPORTED_PRODUCT_CODES }.let { devices ->
        trackEvent(MachineConnectionFlowInitiatedEvent(devices.map { it.model }.toString()))
        // This runs even when the filter leaves an empty list.
        emitEvent(StartUiKit(ioTConnect, ArrayList(devices)))
    }
}
