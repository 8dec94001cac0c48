/*
 * BLE search settings: a list of name prefixes, shielded from shrinking.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

@Keep
data class BLE(
    val searchConfig: SearchConfig
) {
    @Keep
    data class SearchConfig(
        val namePrefixes: List<String>
    )
}
