/*
 * Gives a home member's id string its own type; Gson reads and writes the field under the JSON
 * name "id".
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.philips.cl.daconnect.core.member.MemberId

@Keep
@JvmInline
value class HomeMemberId(
    @SerializedName("id")
    override val value: String
) : MemberId
