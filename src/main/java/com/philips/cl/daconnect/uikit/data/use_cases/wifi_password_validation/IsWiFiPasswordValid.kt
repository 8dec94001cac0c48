/*
 * Synchronous predicate that takes a password string and returns a Boolean verdict.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.wifi_password_validation

interface IsWiFiPasswordValid {
    operator fun invoke(password: String): Boolean
}
