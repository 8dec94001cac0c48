package com.philips.cl.daconnect.uikit.data.mappers.ble

import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice
import com.philips.cl.daconnect.uikit.data.model.ui.UiDeviceInfo
import common.KeyValue
import javax.inject.Inject

class BleDeviceMapperImpl @Inject constructor()
    : BleMappers.BleDeviceMapper {

    /**
     * The key must be a UiDeviceInfo and the value a BleOnboardingDevice, or the cast throws
     * ClassCastException.
     */
    override fun toUiModel(networkModel: KeyValue): UiBleDevice {
        return UiBleDevice(
            deviceProperties = networkModel.key as UiDeviceInfo,
            onboardingDevice = networkModel.value as BleOnboardingDevice
        )
    }
}
