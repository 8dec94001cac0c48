/*
 * Answers whether an onboarding device can be controlled by fetching its local device info from
 * the device client and passing it to the IoT service. Both Rx results are awaited in order inside
 * the coroutine context supplied by the dispatcher holder.
 */
package app.control

import com.philips.cl.daconnect.device_management.DaIoTDeviceClient
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.iot.DaIoTServiceClient
import com.philips.cl.daconnect.uikit.data.use_cases.can_control_device.CanControlDevice
import dispatchers.ContextHolder
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

class DeviceControlChecker(
    val dispatcherProvider: ContextHolder,
    val serviceClient: DaIoTServiceClient,
    val deviceClient: DaIoTDeviceClient
) : CanControlDevice {

    // Reads the local device info and asks the IoT service whether that device can be controlled.
    override suspend operator fun invoke(device: OnboardingDevice): Boolean {
        // Both awaits run on the holder's context rather than the caller's, and an error from
        // either call propagates out of invoke.
        return withContext(dispatcherProvider.context) {
            val localDeviceInfo = deviceClient.localDeviceInfo(device).await()
            serviceClient.canControlDevice(localDeviceInfo).await()
        }
    }
}
