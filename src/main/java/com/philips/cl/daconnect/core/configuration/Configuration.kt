/*
 * Lists the two configuration kinds, STATIC and DYNAMIC.
 */
package com.philips.cl.daconnect.core.configuration

import androidx.annotation.Keep

@Keep
enum class Configuration {
    STATIC, DYNAMIC,
}
