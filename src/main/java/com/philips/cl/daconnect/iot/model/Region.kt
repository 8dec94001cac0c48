/*
 * Lists regions with their string values; EU_WEST_1 is the only entry, and c_2 marks it
 * serializable.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable as c_2

@c_2
@Keep
enum class Region(val value: String) {
    EU_WEST_1("eu-west-1")
}
