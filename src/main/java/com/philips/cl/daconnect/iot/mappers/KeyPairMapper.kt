/*
 * Wraps the public and private key fields of a response in typed PublicKey and PrivateKey values
 * to form the domain KeyPair.
 */
package com.philips.cl.daconnect.iot.mappers

import com.philips.cl.daconnect.iot.model.KeyPair
import com.philips.cl.daconnect.iot.model.PrivateKey
import com.philips.cl.daconnect.iot.model.PublicKey
import com.philips.cl.daconnect.iot.response.KeyPairResponse

class KeyPairMapper : Mappers.KeyPairToDomain {
    override fun toDomainModel(response: KeyPairResponse): KeyPair = with(response) {
        KeyPair(publicKey = PublicKey(publicKey), privateKey = PrivateKey(privateKey))
    }
}
