/*
 * Builds the domain SoftAP from an access-point response by copying the SSID prefix of its search
 * configuration into a new SearchConfig.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.iot.model.SoftAP
import com.philips.cl.daconnect.iot.response.APResponse

class SoftApMapper : Mappers.SoftApToDomain {
    override fun toDomainModel(value: APResponse): SoftAP =
        with(value) {
            SoftAP(
                searchConfig =
                    SoftAP.SearchConfig(
                        ssidPrefix = searchConfigResponse.ssidPrefix,
                    ),
            )
        }
}
