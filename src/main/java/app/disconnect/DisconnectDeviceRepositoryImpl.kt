/*
 * Turns the device client's Rx disconnect call into a suspend function, so coroutine callers of
 * DisconnectDeviceRepository can wait for the disconnect to finish.
 */
package app.disconnect

import com.philips.cl.daconnect.device_management.DaIoTDeviceClient
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.uikit.data.repositories.disconnect_device.DisconnectDeviceRepository
import kotlinx.coroutines.rx3.await

/**
 * Disconnect device repository implementation of [DisconnectDeviceRepository].
 */
class DisconnectDeviceRepositoryImpl(
    private val deviceClient: DaIoTDeviceClient,
) : DisconnectDeviceRepository {

    /**
     * await suspends without blocking a thread, and any Rx error is thrown to the caller as an
     * exception.
     */
    override suspend fun disconnectDevice(device: OnboardingDevice) =
        deviceClient.disconnect(device)
            .await()
}
