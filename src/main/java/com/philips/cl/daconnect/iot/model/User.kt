/*
 * Pairs a user id with a username, each wrapped in its own value class.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

@Keep
data class User(
    val id: UserId,
    val name: Username
)
