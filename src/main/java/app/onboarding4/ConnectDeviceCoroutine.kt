package app.onboarding4

import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block, run in a coroutine scope, that sends the configuration
 * for a device through its owner.
 *
 * @param owner The view model that sends the configuration
 * @param onboardingDevice The device to configure
 * @param uiBleDevice The BLE device shown in the UI for this device
 */
internal class ConnectDeviceCoroutine(
    private val owner: OnboardingViewModel,
    private val onboardingDevice: OnboardingDevice,
    private val uiBleDevice: UiBleDevice,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is never used; the class only adapts sendConfiguration to the suspend
     * (CoroutineScope) -> Unit shape expected by coroutine builders such as launch.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs in whatever coroutine invokes this block, so cancelling that coroutine also stops
        // the configuration send.
        owner.sendConfiguration(onboardingDevice, uiBleDevice)
    }
}
