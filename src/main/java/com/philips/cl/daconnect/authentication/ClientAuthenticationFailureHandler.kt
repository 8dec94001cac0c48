/*
 * Lets the app supply a fresh access token as a string on demand.
 */
package com.philips.cl.daconnect.authentication

import io.reactivex.rxjava3.core.Single

interface ClientAuthenticationFailureHandler {
    fun refreshAccessToken(): Single<String>
}
