package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep

import com.philips.cl.daconnect.core.device.DeviceId

/**
 * Model containing information of a device-invitation.
 */
@Keep
data class DeviceInvitation(
    val id: DeviceInvitationId,
    val code: String,
    val deviceId: DeviceId,
    val nickname: String?,
    val expiresAt: Long?,
)
