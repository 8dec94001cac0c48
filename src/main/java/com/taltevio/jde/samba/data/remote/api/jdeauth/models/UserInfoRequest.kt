/*
 * Wraps only the access token that the user info call needs.
 */
package com.taltevio.jde.samba.data.remote.api.jdeauth.models

data class UserInfoRequest(
    val accessToken: String,
)
