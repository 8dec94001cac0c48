package bleonboarding

import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice
import com.philips.cl.daconnect.uikit.data.mappers.ble.BleMappers
import com.philips.cl.daconnect.uikit.data.model.BleDevice
import com.philips.cl.daconnect.uikit.data.use_cases.ble_onboarding_device.GetBleOnboardingDevice

/**
 * Gives the flow the appliance that the host app handed to UiKit.start, so onboarding can begin
 * without a scan; null when none was given.
 */
class BleOnboardingDeviceProvider(
    private val bleDevice: BleDevice?,
    private val mapper: BleMappers.BleOnboardingDeviceMapper,
) : GetBleOnboardingDevice {

    override operator fun invoke(): BleOnboardingDevice? = bleDevice?.let { mapper.toNetworkModel(it) }
}
