/*
 * Holds the role values OWNER and USER, which Gson matches to identical JSON strings.
 */
package com.philips.cl.daconnect.iot.response

import com.google.gson.annotations.SerializedName

enum class RoleResponse {
    @SerializedName("OWNER")
    OWNER,
    @SerializedName("USER")
    USER
}
