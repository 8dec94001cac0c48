/*
 * Provisions an onboarding device onto a Wi-Fi network through the device client and keeps the
 * last successfully provisioned device in memory so later steps can read it back. provisionDevice
 * must complete before getStoredWifiProvisionedDevice returns anything; until then the getter
 * throws WifiProvisionedDeviceIsNullException.
 */
package app.wifi

import com.philips.cl.daconnect.device_management.DaIoTDeviceClient
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.device_management.model.ProvisionedOnboardingDevice
import com.philips.cl.daconnect.uikit.data.mappers.wifi_network.WifiNetworkMappers
import com.philips.cl.daconnect.uikit.data.model.exceptions.WifiProvisionedDeviceIsNullException
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import com.philips.cl.daconnect.uikit.data.repositories.wifi_provisioned_device.WifiProvisionedDeviceRepository
import kotlinx.coroutines.rx3.await

class WifiProvisionedDeviceRepositoryImpl internal constructor(
    private val wifiNetworkMapper: WifiNetworkMappers.WifiNetworkMapper,
    private val deviceClient: DaIoTDeviceClient
) : WifiProvisionedDeviceRepository {

    /**
     * Null until the first successful provisionDevice; each later success overwrites it.
     */
    private var provisionedDevice: ProvisionedOnboardingDevice? = null

    override suspend fun provisionDevice(
        device: OnboardingDevice,
        network: UiWifiNetwork,
        password: String
    ): ProvisionedOnboardingDevice {
        val modelNetwork = wifiNetworkMapper.toNetworkModel(network)
        // Only the mapped network's SSID and the password are sent. The result is stored only
        // after await returns, so a failure leaves any earlier stored device in place.
        return deviceClient.provisionDevice(device, modelNetwork.ssid.value, password).await().also {
            provisionedDevice = it
        }
    }

    @Throws(WifiProvisionedDeviceIsNullException::class)
    override fun getStoredWifiProvisionedDevice(): ProvisionedOnboardingDevice {
        return provisionedDevice ?: throw WifiProvisionedDeviceIsNullException
    }
}
