package com.philips.cl.daconnect.authentication

import androidx.annotation.Keep

import io.reactivex.rxjava3.core.Single

/**
 * Supplies tokens lazily as Singles so they can be fetched on demand.
 */
@Keep
interface ClientAuthenticationProvider {
    val accessToken: Single<String>
    val idToken: Single<String>
}
