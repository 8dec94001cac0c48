/*
 * Holds soft access point settings; SearchConfig carries the SSID prefix to search for.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep

@Keep
data class SoftAP(val searchConfig: SearchConfig) {

    @Keep
    data class SearchConfig(val ssidPrefix: String)
}
