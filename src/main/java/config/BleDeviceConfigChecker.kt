package config

import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice
import com.philips.cl.daconnect.uikit.data.mappers.ble.BleMappers
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiDeviceScanOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.model.ui.ui_on_boarding_methods.UiOnBoardingMethod
import com.philips.cl.daconnect.uikit.data.storages.base.Storage
import com.philips.cl.daconnect.uikit.data.use_cases.map_ui_ble_device.CheckBleDeviceWithConfig

/**
 * Matches a BLE onboarding device with the device config of the active "search nearby" method:
 * the first config whose search name starts the name the device advertises (in any case, as the
 * scan's name filter matches), paired with the device by [mapper]. Null when no config matches or the active method is not a nearby search.
 */
class BleDeviceConfigChecker(
    private val mapper: BleMappers.BleDeviceMapper,
    private val activeOnBoardingMethodStorage: Storage<UiOnBoardingMethod>,
) : CheckBleDeviceWithConfig {

    override suspend operator fun invoke(provisionableBleDevice: BleOnboardingDevice): UiBleDevice? {
        val method = activeOnBoardingMethodStorage.item as? UiDeviceScanOnBoardingMethod ?: return null
        val deviceInfo = method.devicesInfo.firstOrNull { provisionableBleDevice.name.startsWith(it.searchName, ignoreCase = true) }
            ?: return null
        return mapper.toUiModel(deviceInfo to provisionableBleDevice)
    }
}
