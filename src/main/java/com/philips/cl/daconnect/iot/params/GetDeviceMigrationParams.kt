/*
 * Holds a list of ctn values, and construction rejects an empty list.
 */
package com.philips.cl.daconnect.iot.params

import androidx.annotation.Keep

@Keep
public data class GetDeviceMigrationParams(
    public val ctn: List<String>
) {
    init {
        require(ctn.isNotEmpty()) { "ctn must not be empty" }
    }
}
