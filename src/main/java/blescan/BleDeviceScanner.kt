package blescan

import com.philips.cl.daconnect.device_management.DaIoTDeviceClient
import com.philips.cl.daconnect.iot.model.BLE
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiDeviceScanOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import com.philips.cl.daconnect.uikit.data.use_cases.ble_scan.ScanForBleDevices
import com.philips.cl.daconnect.uikit.data.use_cases.map_ui_ble_device.CheckBleDeviceWithConfig
import dispatchers.ContextHolder
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

/**
 * Scans for the appliances of the active "search nearby" onboarding method: a BLE search for the
 * method's name prefixes, each device found once (by MAC address) and matched with its device
 * config (a device no config matches is left out) for the list the user picks from.
 */
class BleDeviceScanner(
    private val checkBleDeviceWithConfig: CheckBleDeviceWithConfig,
    private val activeOnBoardingMethodStorage: Storage<UiOnBoardingMethod>,
    private val deviceClient: DaIoTDeviceClient,
    private val contextHolder: ContextHolder = ContextHolder(),
) : ScanForBleDevices {

    override suspend operator fun invoke(): List<UiBleDevice> = withContext(contextHolder.context) {
        val method = activeOnBoardingMethodStorage.item as? UiDeviceScanOnBoardingMethod
            ?: throw IllegalStateException("Active onboarding method is not a nearby search")
        deviceClient.searchOnboardingDevices(BLE.SearchConfig(method.prefixes))
            .toList()
            .await()
            .distinctBy { it.macAddress }
            .mapNotNull { checkBleDeviceWithConfig(it) }
    }
}
