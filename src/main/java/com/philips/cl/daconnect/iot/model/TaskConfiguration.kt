/*
 * Holds three task flags whose defaults leave a task enabled, requiring wake-up, and not run while
 * offline.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

@Keep
data class TaskConfiguration(
    val enabled: Boolean = true,
    val runWhenOffline: Boolean = false,
    val requireWakeUp: Boolean = true,
)
