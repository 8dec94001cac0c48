/*
 * Helpers for judging HTTP outcomes: a bare status-code check that throws ApiError.Unknown, plus
 * OkHttp Response extensions that close a response or reject a 401/403 with
 * AuthenticationException.
 */
package com.taltevio.jde.samba.data.remote.api.shared

import app.config.AuthenticationException
import okhttp3.Response

object ApiErrorCheck {
    private const val ERROR_CODE = 400

    fun checkApiCallSuccess(code: Int) {
        // Any code of 400 or more fails, e.g. 404 or 500, while 399 passes.
        if (code >= ERROR_CODE) {
            throw ApiError.Unknown()
        }
    }

    fun Response.closeIfBodyNotNull() {
        if (body != null) {
            close()
        }
    }

    /**
     * Returns true if response code is not 401/403.
     */
    fun Response.isAuthorized(): Boolean = code != 401 && code != 403

    @Throws(AuthenticationException::class)
    fun Response.returnOnlyIfAuthorized(): Response = when {
        isAuthorized() -> this
        else -> throw AuthenticationException()
    }
}
