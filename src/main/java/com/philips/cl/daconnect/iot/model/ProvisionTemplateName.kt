/*
 * Wraps a provisioning template name string in its own type.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

@Keep
@JvmInline
value class ProvisionTemplateName(val value: String)
