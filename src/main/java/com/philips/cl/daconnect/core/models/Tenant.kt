package com.philips.cl.daconnect.core.models

import androidx.annotation.Keep

/**
 * @suppress
 */
@Keep
@JvmInline
value class Tenant(val value: String)
