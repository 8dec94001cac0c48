/*
 * Wraps a country code and throws IllegalArgumentException at construction unless the value is
 * exactly two uppercase characters. For example, "de" is rejected.
 */
package com.philips.cl.daconnect.core.models

import androidx.annotation.Keep

/**
 * @suppress
 */
@Keep
@JvmInline
value class CountryCode(val value: String) {

    init {
        require(value.length == 2) {
            "value is not of size 2, was $value"
        }
        require(value.all(Character::isUpperCase)) {
            "value is not capitalized, was $value"
        }
    }

}
