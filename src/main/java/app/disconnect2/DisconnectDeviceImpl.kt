package app.disconnect2

import app.disconnect.DisconnectDeviceRepositoryImpl
import logging.AppLogger
import com.philips.cl.daconnect.core.error.CommunicationError
import com.philips.cl.daconnect.core.error.DeviceOnboardingErrorCode
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.uikit.data.use_cases.disconnect_device.DisconnectDevice

/**
 * Disconnects a device through the repository.
 */
class DisconnectDeviceImpl(
    private val repository: DisconnectDeviceRepositoryImpl
) : DisconnectDevice {

    /**
     * Disconnects the given device.
     *
     * @param onboardingDevice [OnboardingDevice] to disconnect.
     */
    override suspend fun invoke(onboardingDevice: OnboardingDevice) {
        // Only a disconnect timeout is swallowed, so callers carry on as if the disconnect
        // succeeded. Every other failure, including other CommunicationError codes, reaches the
        // caller.
        try {
            repository.disconnectDevice(onboardingDevice)
        } catch (e: Exception) {
            if (e is CommunicationError && e.errorCode == DeviceOnboardingErrorCode.DEVICE_DISCONNECT_TIMEOUT) {
                // A disconnect timeout is only logged; any other error is rethrown.
                AppLogger.log(e, "CommunicationError ignored during device disconnection")
            } else {
                throw e
            }
        }
    }
}
