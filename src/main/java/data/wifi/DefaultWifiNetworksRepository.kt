/*
 * Fetches the Wi-Fi networks the stored onboarding device can see and keeps the latest result for
 * reuse as UI models. searchWifiNetworks reads the device from storage, awaits the device client's
 * search, replaces the cache and maps the list. getStoredWifiNetworks only maps the cache, so it
 * returns an empty list until a search has succeeded.
 */
package data.wifi

import com.philips.cl.daconnect.device_management.DaIoTDeviceClient
import com.philips.cl.daconnect.device_management.model.OnboardingDevice
import com.philips.cl.daconnect.device_management.model.WifiNetwork
import com.philips.cl.daconnect.uikit.data.mappers.wifi_network.WifiNetworkMappers
import com.philips.cl.daconnect.uikit.data.model.ui.UiWifiNetwork
import com.philips.cl.daconnect.uikit.data.repositories.wifi_networks.WifiNetworksRepository
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import kotlinx.coroutines.rx3.await

internal class DefaultWifiNetworksRepository(
    private val onboardingDeviceStorage: Storage<OnboardingDevice>,
    private val wifiNetworkMapper: WifiNetworkMappers.WifiNetworkMapper,
    private val deviceClient: DaIoTDeviceClient,
) : WifiNetworksRepository {

    private val cachedNetworks: MutableList<WifiNetwork> = mutableListOf()

    override fun getStoredWifiNetworks(): List<UiWifiNetwork> {
        return cachedNetworks.map { wifiNetworkMapper.toUiModel(it) as UiWifiNetwork }
    }

    override suspend fun searchWifiNetworks(): List<UiWifiNetwork> {
        val selectedDevice =
            onboardingDeviceStorage.item ?: throw NullPointerException("Searching available networks for null device")
        val availableNetworks: List<WifiNetwork> =
            deviceClient.searchForAvailableNetworks(selectedDevice).await()
                ?: throw NullPointerException("Searching available networks for null device")
        // Clearing happens only after both null checks and the await succeed, so a failed search
        // keeps the previous list.
        cachedNetworks.clear()
        cachedNetworks.addAll(availableNetworks)
        return availableNetworks.map { wifiNetworkMapper.toUiModel(it) as UiWifiNetwork }
    }
}
