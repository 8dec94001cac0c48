/*
 * A JSON model with one optional message, which stays null when the reply omits it.
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep

@Keep
data class MigrationResponse(
    val message: String? = null
)
