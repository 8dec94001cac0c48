package app.coroutine3

import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.device_management.model.ProvisionedOnboardingDevice
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import com.philips.cl.daconnect.uikit.data.repositories.wifi_provisioned_device.WifiProvisionedDeviceRepository
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import com.philips.cl.daconnect.uikit.data.use_cases.network_provisioning.ConnectDeviceToNetwork
import dispatchers.ContextHolder
import kotlinx.coroutines.withContext

/**
 * Provision a device to the wifi network.
 *
 * @param wifiProvisionedDeviceRepository repository for wifi provisioning service
 * @param onboardingDeviceStorage storage holding the device being onboarded
 * @param contextHolder holds the coroutine context the provisioning runs in
 */
class ConnectDeviceToNetworkUseCase(
    private val wifiProvisionedDeviceRepository: WifiProvisionedDeviceRepository,
    private val onboardingDeviceStorage: Storage<OnboardingDevice>,
    private val contextHolder: ContextHolder
) : ConnectDeviceToNetwork {

    override suspend operator fun invoke(
        network: UiWifiNetwork,
        password: String
    ): ProvisionedOnboardingDevice = withContext(contextHolder.context) {
        // An empty storage yields null.
        val device = onboardingDeviceStorage.item

        device?.let {
            wifiProvisionedDeviceRepository.provisionDevice(device, network, password)
        }
     } ?: run {
         // Reached when no device was stored; the elvis applies to the withContext result, so this
         // throws after leaving contextHolder.context.
         throw Exception("Unable to connect device to network!")
    }
}
