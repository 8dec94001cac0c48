/*
 * Converts a UI-layer BleDevice into the BleOnboardingDevice used by device management, copying
 * six same-named fields.
 */
package com.philips.cl.daconnect.uikit.data.mappers.ble

import com.philips.cl.daconnect.device_management.model.BleOnboardingDevice
import com.philips.cl.daconnect.uikit.data.model.BleDevice
import javax.inject.Inject

class BleOnboardingDeviceMapperImpl @Inject constructor()
    : BleMappers.BleOnboardingDeviceMapper{

    /**
     * Plain field copy with no checks or defaults, so whatever the BleDevice holds passes through
     * unchanged.
     */
    override fun toNetworkModel(uiModel: BleDevice): BleOnboardingDevice {
        return BleOnboardingDevice(
            macAddress = uiModel.macAddress,
            bluetoothDevice = uiModel.bluetoothDevice,
            parcelUuid = uiModel.parcelUuid,
            name = uiModel.name,
            id = uiModel.id,
            rssi = uiModel.rssi
        )
    }
}
