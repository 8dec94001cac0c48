/*
 * Holds the desired power setting; powerOn is nullable, so it may be absent.
 */
package com.philips.cl.daconnect.device_control.model

import androidx.annotation.Keep

@Keep
data class Desired(
    val powerOn: Boolean?
)
