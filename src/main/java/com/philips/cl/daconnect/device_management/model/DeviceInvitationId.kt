package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep

/**
 * Model containing the identifier of a device-invite.
 */
@Keep
@JvmInline
value class DeviceInvitationId(val value: String)
