/*
 * Holds the latest access token and its MQTT signature as one pair in memory only, so nothing
 * survives the process. Every read, store and clear goes through one AtomicReference, so a caller
 * sees a whole pair, never a token from one store with a signature from another.
 */
package com.philips.cl.daconnect.core.storage

import com.philips.cl.daconnect.authentication.models.AccessToken
import com.philips.cl.daconnect.authentication.models.MqttSignature

import java.util.concurrent.atomic.AtomicReference

internal class MqttSignatureStorage  : Storage<Pair<AccessToken, MqttSignature>> {
    /**
     * Null means nothing stored: read returns null before the first store and after clear.
     */
    private val currentValues = AtomicReference<Pair<AccessToken, MqttSignature>?>()

    override fun clear() {
        currentValues.set(null)
    }

    override fun read(): Pair<AccessToken, MqttSignature>? = currentValues.get()

    override fun store(item: Pair<AccessToken, MqttSignature>) {
        currentValues.set(item)
    }
}
