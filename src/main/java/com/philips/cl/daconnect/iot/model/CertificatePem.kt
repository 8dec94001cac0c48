package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

/**
 * Represents PEM format certificate data
 */
@Keep
@JvmInline
value class CertificatePem(val value: String)
