/*
 * Declares a suspending, argument-free call that returns a non-null String.
 */
package com.philips.cl.daconnect.uikit.data.use_cases.get_ssid

interface GetCurrentSSID {

    suspend operator fun invoke(): String
}
