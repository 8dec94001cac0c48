/*
 * Exposes an access token and an ID token as plain strings.
 */
package com.philips.cl.daconnect.authentication

import androidx.annotation.Keep

@Keep
interface TokenProvider {
    val accessToken: String
    val idToken: String
}
