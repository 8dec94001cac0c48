package device.status

import com.philips.cl.daconnect.device_management.DaIoTDeviceClient
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.uikit.data.use_cases.authorize_device.GetDeviceStatus
import dispatchers.ContextHolder
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

class DeviceStatusFetcher(
    private val dispatchers: ContextHolder,
    private val deviceClient: DaIoTDeviceClient
) : GetDeviceStatus {
    /**
     * Runs on the holder's dispatcher; await suspends until the Rx source finishes and rethrows any
     * error it signals.
     */
    override suspend fun invoke(rawDevice: OnboardingDevice) = withContext(dispatchers.context) {
        deviceClient.deviceStatus(rawDevice).await()
    }
}
