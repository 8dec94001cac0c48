package com.philips.cl.daconnect.notification.model

import androidx.annotation.Keep
import com.philips.cl.daconnect.core.resource.ResourceId

/** The push-notification settings of one resource (a device): whether they are on. */
@Keep
interface ResourceNotificationConfig {
    val isEnabled: Boolean
    val id: ResourceId
}
