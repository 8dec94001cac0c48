package com.philips.cl.daconnect.uikit.data.mappers.ble

import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import javax.inject.Inject

class BleDeviceMapperImpl @Inject constructor()
    : BleMappers.BleDeviceMapper {

    /**
     * The first must be a UiDeviceInfo and the second a BleOnboardingDevice, or the cast throws
     * ClassCastException.
     */
    override fun toUiModel(networkModel: Pair<Any, Any>): UiBleDevice {
        return UiBleDevice(
            deviceInfo = networkModel.first as UiDeviceInfo,
            provisionableBleDevice = networkModel.second as BleOnboardingDevice
        )
    }
}
