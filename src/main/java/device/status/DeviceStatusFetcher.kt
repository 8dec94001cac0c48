package device.status

import com.philips.cl.daconnect.device_management.DaIoTDeviceClient
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.uikit.data.use_cases.authorize_device.GetDeviceStatus
import coroutines.DispatchersProvider
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

class DeviceStatusFetcher(
    private val dispatchers: DispatchersProvider,
    private val deviceClient: DaIoTDeviceClient
) : GetDeviceStatus {
    /**
     * Runs on the default dispatcher; await suspends until the Rx source finishes and rethrows any
     * error it signals.
     */
    override suspend fun invoke(rawDevice: OnboardingDevice) = withContext(dispatchers.default) {
        deviceClient.deviceStatus(rawDevice).await()
    }
}
