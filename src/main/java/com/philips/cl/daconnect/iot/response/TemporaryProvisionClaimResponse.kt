/*
 * Holds the Gson-mapped result of a temporary provisioning claim: a certificate id and its PEM, an
 * expiration held as a BigDecimal, and a key pair.
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class TemporaryProvisionClaimResponse(
    @SerializedName("certificateId")
    val certificateId: String,
    @SerializedName("certificatePem")
    val certificatePem: String,
    @SerializedName("expiration")
    val expiration: BigDecimal,
    @SerializedName("keyPair")
    val keyPairResponse: KeyPairResponse
)
