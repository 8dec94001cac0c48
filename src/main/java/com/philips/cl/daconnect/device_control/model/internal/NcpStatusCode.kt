/*
 * Pairs each numeric response code with a readable message; the codes run from -3 to 12 with no
 * gaps, so each integer in that range names exactly one entry.
 */
package com.philips.cl.daconnect.device_control.model.internal

import androidx.annotation.Keep

@Keep
enum class NcpStatusCode(val responseCode: Int, val message: String) {
    CLIENT_API_WRONG_PORT_DIRECTION(-3, "Wrong port direction for this operation"),
    CLIENT_API_SUBSCRIPTION_STOPPED(-2, "Device subscription has ended"),
    /**
     * Zero is the only success code; -1 is the entry whose message covers a response that is
     * undefined or cannot be parsed.
     */
    CLIENT_API_UNDEFINED(-1, "Undefined response or unable to parse result"),
    CLIENT_API_OK(0, "OK"),
    /**
     * Positive codes report a busy device, faults in request fields, port direction, or
     * serializing and sending over MQTT.
     */
    CLIENT_API_BUSY(1, "Device busy"),
    CLIENT_API_JSON_ERROR(2, "Error in JSON, either structure incorrect or failed parsing"),
    CLIENT_API_COR_ID_ERROR(3, "Error in correlationId, missing or invalid"),
    CLIENT_API_C_TYPE_ERROR(4, "Error in client type, either missing or invalid"),
    CLIENT_API_TIME_ERROR(5, "Error in time, either missing or invalid"),
    CLIENT_API_MSG_TYPE_ERROR(6, "Error in message type, missing or invalid"),
    CLIENT_API_CMD_NAME_ERROR(7, "Error in command name, missing or invalid"),
    CLIENT_API_PORT_ERROR(8, "Error in port, either missing, invalid or missing property"),
    CLIENT_API_WRITE_RD_PORT_ERROR(9, "Error in direction, writing to read only port"),
    CLIENT_API_READ_WP_PORT_ERROR(10, "Error in direction, reading from write only port"),
    CLIENT_API_SERIALIZATION_ERROR(11, "Error in serializing data for MQTT"),
    CLIENT_API_MQTT_ERROR(12, "Error in sending data for MQTT")
}
