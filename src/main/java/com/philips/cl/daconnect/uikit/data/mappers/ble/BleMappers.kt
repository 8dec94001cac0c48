package com.philips.cl.daconnect.uikit.data.mappers.ble

import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice
import com.philips.cl.daconnect.uikit.data.mappers.Mapper
import com.philips.cl.daconnect.uikit.data.model.BleDevice
import com.philips.cl.daconnect.uikit.data.model.ui.UiBleDevice

/**
 * Sealed grouping of the BLE mapper contracts, one per direction.
 */
sealed interface BleMappers {

    /**
     * Input is an untyped Pair, so the implementation must cast its key and value.
     */
    interface BleDeviceMapper  : Mapper.ToUiModel<Pair<Any, Any>, UiBleDevice>
    /**
     * Goes from the UI side BleDevice to the device management model.
     */
    interface BleOnboardingDeviceMapper  : Mapper.ToNetworkModel<BleDevice, BleOnboardingDevice>
}
