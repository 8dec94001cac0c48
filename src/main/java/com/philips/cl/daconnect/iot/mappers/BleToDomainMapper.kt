/*
 * Converts a BLE response into the domain BLE model, wrapping the response's single search-config
 * name prefix in a one-element list.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.iot.model.BLE
import com.philips.cl.daconnect.iot.response.BleResponse

class BleToDomainMapper : Mappers.BLEToDomainModel {
    override fun toDomainModel(response: BleResponse): BLE = with(response) {
        BLE(
            searchConfig = BLE.SearchConfig(
                namePrefixes = listOf(searchConfigResponse.namePrefix)
            )
        )
    }
}
