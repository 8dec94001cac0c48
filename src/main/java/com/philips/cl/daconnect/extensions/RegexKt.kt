/*
 * Builds patterns for validating names: each accepts 1 to 128 characters (friendlyName) or 1 to 25
 * (nickname), none of them a newline or one of the listed punctuation marks.
 */
package com.philips.cl.daconnect.extensions

import androidx.annotation.Keep

internal fun Regex.Companion.friendlyName(): Regex {
    val regex = "^[^<>\n~!@#$*&^(){}:\\\\?\\-+=,.|_'\"\\[\\]/;`%]{1,128}$"
    return Regex(regex, RegexOption.IGNORE_CASE)
}

@Keep
internal fun Regex.Companion.nickname(): Regex {
    val regex = "^[^<>\n~!@#$*&^(){}:\\\\?\\-+=,.|_'\"\\[\\]/;`%]{1,25}$"
    return Regex(regex, RegexOption.IGNORE_CASE)
}
