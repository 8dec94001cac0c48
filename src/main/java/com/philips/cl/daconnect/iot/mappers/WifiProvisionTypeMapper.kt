/*
 * Translates the Wi-Fi provisioning method from the response enum to the domain one, AP to AP and
 * BLE to BLE. The when has no else, so any new response value needs a branch.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.iot.model.WifiProvisionType
import com.philips.cl.daconnect.iot.response.WifiProvisionTypeResponse

class WifiProvisionTypeMapper : Mappers.WifiProvisionTypeToDomain {
    override fun toDomainModel(value: WifiProvisionTypeResponse): WifiProvisionType =
        when (value) {
            WifiProvisionTypeResponse.AP -> WifiProvisionType.AP
            WifiProvisionTypeResponse.BLE -> WifiProvisionType.BLE
        }
}
