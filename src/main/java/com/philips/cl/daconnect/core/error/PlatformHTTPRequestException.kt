/*
 * HTTP request failure holding a message, a status code that defaults to -1, and an error response
 * code that defaults to whatever status code was given. Equality, hashing and toString are written
 * by hand so the cause is left out of equality and hashing but still shown in the text form.
 */
package com.philips.cl.daconnect.core.error

import androidx.annotation.Keep
import com.philips.cl.daconnect.core.annotations.ExcludeFromJacocoGeneratedReport

@Keep
class PlatformHTTPRequestException(
    override val message: String,
    val statusCode: Int = -1,
    val errorResponseCode: Int = statusCode,
    override val cause: Throwable? = null
) : DaConnectError() {

    // The cause is not part of equality
    @ExcludeFromJacocoGeneratedReport
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PlatformHTTPRequestException
        if (message != other.message) return false
        if (statusCode != other.statusCode) return false
        return errorResponseCode == other.errorResponseCode
    }

    @ExcludeFromJacocoGeneratedReport
    override fun hashCode(): Int {
        // Mixes the same three fields that equals compares; for example, message hash h,
        // statusCode 404 and errorResponseCode 404 give (h*31+404)*31+404.
        return (message.hashCode() * 31 + statusCode) * 31 + errorResponseCode
    }

    @ExcludeFromJacocoGeneratedReport
    override fun toString(): String {
        return "PlatformHTTPRequestException(message='$message', statusCode=$statusCode, errorResponseCode=$errorResponseCode, cause=$cause)"
    }
}
