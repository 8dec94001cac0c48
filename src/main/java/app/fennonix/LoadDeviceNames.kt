/*
 * Fetches the user's devices on the IO dispatcher and keeps only those whose model is among the
 * supported product codes. It tracks the flow start with those models, then emits StartUiKit with
 * the connect object and the kept devices.
 */
package app.fennonix

import analytics.event.FennoNixFlowInitiatedEvent
import app.device.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import onboarding.DeviceOnboardingLauncher

class LoadDeviceNames(
    private val viewModel: FennoNixViewModel,
) {

    suspend operator fun invoke() {
        val repository = viewModel.repository
        val data = withContext(Dispatchers.IO) {
            repository.fetchDevices()
        }

        val data2 = data
            .filterTo(ArrayList<DeviceInfo>()) { it.model in DeviceOnboardingLauncher.SUPPORTED_PRODUCT_CODES }
        val name = data2.map { it.model }
        // A list's toString gives models such as "[A, B]", or "[]" when none matched.
        val event = FennoNixFlowInitiatedEvent(deviceModels = name.toString())
        viewModel.trackEvent(event)

        viewModel.emitEvent(
            StartUiKit(viewModel.ioTConnect, data2),
        )
    }

}
