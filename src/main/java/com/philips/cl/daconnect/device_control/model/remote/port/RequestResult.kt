/*
 * The three outcomes a port request can report: SUCCESS, ERROR or BUSY.
 */
package com.philips.cl.daconnect.device_control.model.remote.port

enum class RequestResult {
    SUCCESS,
    ERROR,
    BUSY
}
