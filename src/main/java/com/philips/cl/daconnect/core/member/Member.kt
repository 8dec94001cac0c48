package com.philips.cl.daconnect.core.member

import androidx.annotation.Keep

/**
 * Interface used to define a Member.
 */
@Keep
interface Member {
    /**
     * Receive the id of this Member.
     */
    val id: MemberId

    /**
     * Receive the name of this Member.
     */
    val name: String

    /**
     * Receive the nickname of this Member.
     */
    val nickname: String

    /**
     * Receive to know if this Member represents the current user.
     */
    val me: Boolean
}
