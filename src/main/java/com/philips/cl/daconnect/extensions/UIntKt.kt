/*
 * Makes short random hexadecimal ids from a random UInt after swapping its bytes.
 */
package com.philips.cl.daconnect.extensions

import java.util.Locale
import kotlin.random.Random
import kotlin.random.nextUInt

private const val HEXADECIMAL_RADIX = 16

/**
 * Hex output has no leading zeros, so ids are 1 to 8 lowercase characters long.
 */
internal fun UInt.Companion.generateId(): String {
    return Random.nextUInt().toBigEndian().toString(HEXADECIMAL_RADIX).lowercase(Locale.US)
}

// Reverses the byte order of the value
fun UInt.toBigEndian(): UInt =
    ((this shr 24) and 0xFFu) or
        ((this and 0xFFu) shl 24) or
        ((this and 0xFF00u) shl 8) or
        ((this and 0xFF0000u) shr 8)
