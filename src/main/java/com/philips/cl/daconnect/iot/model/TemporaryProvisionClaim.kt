/*
 * Holds a temporary certificate id, PEM and key pair, plus an expiry in epoch seconds that can be
 * converted to local time.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

@Keep
data class TemporaryProvisionClaim(
    val certificateId: CertificateId,
    val certificatePem: CertificatePem,
    val expiration: BigDecimal,
    val keyPair: KeyPair,
) {
    /**
     * longValueExact throws ArithmeticException if expiration has a fractional part or exceeds the
     * long range; whole seconds become that instant in the system zone.
     */
    fun getExpiresAt(): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochSecond(this.expiration.longValueExact()), ZoneId.systemDefault())
}
