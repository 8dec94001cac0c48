/*
 * Groups recipe, schedule time, task configuration and short id; as a plain class, it compares by
 * reference, not value.
 */
package com.taltevio.jde.samba.data.remote.iot.models

import com.philips.cl.daconnect.iot.model.TaskConfiguration

class ScheduleDrinkRequest(
    val recipe: String,
    val scheduledDateTime: String,
    val configuration: TaskConfiguration,
    val shortId: String
)
