package com.philips.cl.daconnect.core.member

import androidx.annotation.Keep

/** The id of a [Member] (a user, a home member). */
@Keep
interface MemberId {
    val value: String
}
