/*
 * Holds an event name and optional string parameters, where null means none.
 */
package com.taltevio.jde.samba.data.remote.analytics.models

data class LoggedEvent(
    val eventName: String,
    val params: Map<String, String>? = null
)
