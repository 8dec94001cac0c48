package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

/**
 * Represents the unique identifier of a certificate
 */
@Keep
@JvmInline
value class CertificateId(val value: String)
