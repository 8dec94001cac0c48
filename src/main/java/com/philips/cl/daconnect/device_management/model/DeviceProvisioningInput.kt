package com.philips.cl.daconnect.device_management.model

import androidx.annotation.Keep

import com.philips.cl.daconnect.core.device.ThingName
import com.philips.cl.daconnect.iot.model.ProvisionTemplateName
import com.philips.cl.daconnect.iot.model.TemporaryProvisionClaim

/**
 * Model containing the input values needed to provision a device.
 */
@Keep
data class DeviceProvisioningInput(
    val provisionTemplateName: ProvisionTemplateName,
    val temporaryProvisionClaim: TemporaryProvisionClaim,
    val thingName: ThingName
)
