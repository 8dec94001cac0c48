/*
 * Holds a key pair that Gson reads from the capitalized JSON names PrivateKey and PublicKey.
 */
package com.philips.cl.daconnect.iot.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class KeyPairResponse(
    @SerializedName("PrivateKey")
    val privateKey: String,
    @SerializedName("PublicKey")
    val publicKey: String
)
