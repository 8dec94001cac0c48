/*
 * Sealed root for the data needed to address a device for control.
 */
package com.philips.cl.daconnect.core.device

import androidx.annotation.Keep

@Keep
sealed class ControlInfo
