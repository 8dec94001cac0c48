/*
 * Wraps a language code and throws IllegalArgumentException unless it has exactly two characters,
 * in any case.
 */
package com.philips.cl.daconnect.core.models

import androidx.annotation.Keep

/**
 * @suppress
 */
@Keep
@JvmInline
value class LanguageCode(val value: String) {

    init {
        require(value.length == 2) {
            "value is not of size 2, was $value"
        }
    }

}
