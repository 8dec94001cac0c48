/*
 * Status and error codes, each with its one-byte responseValue, covering provisioning states and
 * failure reasons. The codes run from 0 to 11, with UNRECOGNIZED set apart at 127.
 */
package com.philips.cl.daconnect.device_management.transport

import androidx.annotation.Keep

@Keep
enum class TransportLayerResponse(val responseValue: Byte) {
    NOT_PROVISIONED(0),
    UNKNOWN_ERROR(1),
    INVALID_CHUNK_FORMATTING(2),
    SEQUENCE_NUMBER_SKIPPED(3),
    MEMORY_ALLOCATION_ERROR(4),
    UNAUTHORIZED(5),
    WIFI_API_FAIL(6),
    ONLY_WIFI_PROVISIONED(7),
    ONLY_CLOUD_PROVISIONED(8),
    WIFI_AND_CLOUD_PROVISIONED(9),
    CLOUD_PROVISIONING_IN_PROGRESS(10),
    ERROR_DURING_AWS_PROVISIONING(11),
    UNRECOGNIZED(127)
}
