/*
 * Defines a closed set of exceptions for remote API failures. The serializable subclasses mirror
 * JSON error bodies field by field through their SerialName keys, while the plain classes carry no
 * data and mark only the kind of failure.
 */
package com.taltevio.jde.samba.data.remote.api.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed class ApiError: Exception() {
    @Serializable
    data class JdeError(
        @SerialName("error") val error: String,
        @SerialName("error_description") val description: String,
    ) : ApiError()

    @Serializable
    data class LegacyPhilipsError(@SerialName("errors") val errors: List<PhilipsError>) : ApiError()

    @Serializable
    data class SalesforceError(

        @SerialName("message") val errorMessage: String
    ) : ApiError()

    class Unauthorized : ApiError()
    class Unknown : ApiError()
    class ServiceUnavailable : ApiError()
    class NoInternet : ApiError()

    @Serializable
    data class PhilipsError(
        @SerialName("title") val title: String,
        @SerialName("detail") val detail: String,
    ) : ApiError()
}
