/*
 * Formats an Int as uppercase hex padded on the left with spaces, so 255 with minLength 4 gives "
 * FF".
 */
package com.philips.cl.daconnect.extensions

import java.util.Locale

private const val HEXADECIMAL_RADIX = 16

fun Int.toHexString(minLength: Int = 0): String =
  toString(HEXADECIMAL_RADIX)
    .uppercase(Locale.US)
    .padStart(minLength)
