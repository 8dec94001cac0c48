/*
 * Helpers for OkHttp requests that read or set the authorization and retry-count headers and
 * classify a request by host suffix and path ending. The builder helpers call header(), which
 * replaces any earlier value, so adding authorization or a retry count twice still leaves one
 * header.
 */
package com.philips.cl.daconnect.extensions

import com.philips.cl.daconnect.authentication.models.AccessToken
import okhttp3.Request

private const val HEADER_RETRY_COUNT = "xArchRetryCount"
private const val HEADER_AUTHORIZATION = "authorization"
private const val BEARER = "Bearer"
private const val DOMAIN_VERSUNI = "appliance-cloud.example"
private const val USER_ID_URL_ENDING = "/user/self/get-id"

internal val EMPTY_REQUEST = "".toRequestBodyWithJsonMediaType()

/**
 * False both when the header is absent and when it is empty.
 */
internal fun Request.hasAuthorization(): Boolean = !headers[HEADER_AUTHORIZATION].isNullOrEmpty()

internal fun Request.isVersuni(): Boolean {
    // Case-insensitive suffix match on the host name.
    return this.url.host.endsWith(DOMAIN_VERSUNI, true)
}

internal fun Request.isUserId(): Boolean {
    return this.url.encodedPath.endsWith(USER_ID_URL_ENDING, true)
}

internal fun Request.Builder.addAuthorization(accessToken: AccessToken): Request.Builder =
        this.apply {
            header(HEADER_AUTHORIZATION, "$BEARER ${accessToken.value}")
        }

internal fun Request.Builder.addRetryCount(retryCount: Int): Request.Builder =
        this.apply {
            header(HEADER_RETRY_COUNT, retryCount.toString())
        }

/**
 * A missing header counts as 0; a non-numeric value makes toInt throw NumberFormatException.
 */
internal fun Request.getRetryCount(): Int {
    return headers[HEADER_RETRY_COUNT]?.toInt() ?: 0
}
