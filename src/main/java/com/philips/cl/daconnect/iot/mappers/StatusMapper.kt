/*
 * Translates a response status into the same-named domain Status: ACTIVE, PENDING, DELETED or
 * FAILED. The when has no else, so a new response value needs a branch before this compiles.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.iot.model.Status
import com.philips.cl.daconnect.iot.response.StatusResponse

internal class StatusMapper : Mappers.StatusToDomain {
    override fun toDomainModel(value: StatusResponse): Status =
        when (value) {
            StatusResponse.ACTIVE -> Status.ACTIVE
            StatusResponse.PENDING -> Status.PENDING
            StatusResponse.DELETED -> Status.DELETED
            StatusResponse.FAILED -> Status.FAILED
        }
}
