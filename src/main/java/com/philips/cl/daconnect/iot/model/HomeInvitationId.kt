/*
 * Wraps an invitation's string id in its own inline type.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

@Keep
@JvmInline
value class HomeInvitationId constructor(
    val value: String
)
