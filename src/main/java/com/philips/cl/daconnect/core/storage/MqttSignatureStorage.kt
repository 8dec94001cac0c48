package com.philips.cl.daconnect.core.storage

import mqtt.KeyValue

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds at most one value in memory; clear and store replace it atomically, and nothing survives a
 * restart.
 */
internal class MqttSignatureStorage  : Storage<KeyValue> {
    private val currentValues = AtomicReference<KeyValue?>()

    override fun clear() {
        currentValues.set(null)
    }

    override fun read(): KeyValue? = currentValues.get()

    override fun store(item: KeyValue) {
        currentValues.set(item)
    }
}
