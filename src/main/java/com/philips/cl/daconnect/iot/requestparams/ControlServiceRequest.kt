/*
 * Carries a skill id, a service name and port names for a control request.
 */
package com.philips.cl.daconnect.iot.requestparams

import androidx.annotation.Keep

@Keep
data class ControlServiceRequest(
    val skillId: String,
    val service: String,
    val ports: List<String>
)
