/*
 * Holds one application id; @Keep shields it from code shrinking.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

@Keep
data class Application(
    val appId: String
)
