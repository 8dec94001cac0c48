/*
 * Connects to the BLE device behind a UI device model as a suspend call. The Rx connection is
 * awaited on the dispatcher context from ContextHolder. Any failure is reported to analytics with
 * the model id and message.
 */
package onboarding.connect

import com.philips.cl.daconnect.device_management.DaIoTDeviceClient
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice
import com.philips.cl.daconnect.uikit.data.use_cases.connect_to_device.ConnectToBleDevice

import app.analytics.events.ConnectingToDeviceError
import app.analytics.trackEvent

import dispatchers.ContextHolder

import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

internal class DeviceInfoFetcher(
    private val dispatchers: ContextHolder,
    private val deviceClient: DaIoTDeviceClient
) : ConnectToBleDevice {

    override suspend fun invoke(device: UiBleDevice): OnboardingDevice {
        return withContext(dispatchers.context) {
            try {
                deviceClient.connectToDevice(device.provisionableBleDevice).await()
            } catch (e: Exception) {
                trackEvent(ConnectingToDeviceError(device.deviceInfo.modelId, e.message))
                // Rethrown after tracking, so the caller still sees the original failure.
                throw e
            }
        }
    }
}
