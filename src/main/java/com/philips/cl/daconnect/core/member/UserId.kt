package com.philips.cl.daconnect.core.member

import androidx.annotation.Keep

/**
 * User ID class used to identify a user.
 *
 * @property value The user ID
 */
@Keep
@JvmInline
value class UserId(override val value: String) : MemberId
