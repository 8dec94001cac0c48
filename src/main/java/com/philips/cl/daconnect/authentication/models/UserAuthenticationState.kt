package com.philips.cl.daconnect.authentication.models

import androidx.annotation.Keep

/**
 * Includes a distinct signed-out state for invalid federated tokens, separate from an ordinary
 * sign-out; UNKNOWN covers an undetermined state.
 */
@Keep
enum class UserAuthenticationState {
    /**
     * The user is signed in.
     */
    SIGNED_IN,

    /**
     * The user is signed out.
     */
    SIGNED_OUT,

    /**
     * The user is signed out because the federated token is invalid.
     */
    SIGNED_OUT_FEDERATED_TOKEN_INVALID,

    /**
     * The user state is unknown.
     */
    UNKNOWN,
}
