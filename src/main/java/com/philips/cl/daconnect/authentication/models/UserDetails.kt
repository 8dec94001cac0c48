package com.philips.cl.daconnect.authentication.models

import androidx.annotation.Keep

/**
 * User authentication state together with the client id.
 */
@Keep
data class UserDetails(
    val userAuthenticationState: UserAuthenticationState,
    val clientId: ClientId,
)
