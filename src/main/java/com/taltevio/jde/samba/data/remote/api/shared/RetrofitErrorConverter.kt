/*
 * Maps an exception from a remote call to an ApiError, or rethrows it when it is a cancellation.
 * HTTP failures are sorted by status code first; only codes other than 401, 403 and 503 have their
 * error body read and tried against four error formats in a fixed order, the first that decodes
 * winning, and anything unmatched becomes Unknown.
 */
package com.taltevio.jde.samba.data.remote.api.shared

import app.config.AuthenticationException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import retrofit2.HttpException

/**
 * Best effort trying to parse standard Retrofit exceptions into our [ApiError].
 */
internal class RetrofitErrorConverter {

    /**
     * ignoreUnknownKeys lets a body with extra fields still decode into an error type that
     * declares only some of them.
     */
    private val format =
        Json { ignoreUnknownKeys = true }

    /**
     * Returns null instead of throwing on any decode failure, so parseHttpException can fall
     * through to the next format.
     */
    private inline fun <reified T> Json.tryDecodeFromString(input: String): T? =
        try {
            decodeFromString(serializersModule.serializer<T>(), input)
        } catch (e: Exception) {
            null
        }

    /**
     * Cancellation is rethrown rather than converted, so a cancelled coroutine stops instead of
     * reporting an error.
     */
    fun convertToApiError(ex: Exception): ApiError =
        when (ex) {
            is HttpException -> {
                when (ex.code()) {
                    401, 403 ->
                        ApiError.Unauthorized()

                    503 ->
                        ApiError.ServiceUnavailable()

                    else ->
                        parseHttpException(ex)
                }
            }

            is AuthenticationException ->
                ApiError.Unauthorized()

            is SSLHandshakeException ->
                ApiError.ServiceUnavailable()

            is CancellationException ->
                throw ex

            else ->
                ApiError.Unknown()
        }

    private fun parseHttpException(ex: HttpException): ApiError {
        // A missing response or error body yields Unknown; string() consumes the body, so it is
        // read once here and reused for every attempt.
        val rawBody = ex.response()?.errorBody()?.string()
            ?: return ApiError.Unknown()

        // Order matters: since unknown keys are ignored, a type tried earlier can capture a body
        // meant for a later one if its required fields are present.
        val jdeError = format.tryDecodeFromString<ApiError.JdeError>(rawBody)
        if (jdeError != null) {
            return jdeError
        }

        val philipsError = format.tryDecodeFromString<ApiError.PhilipsError>(rawBody)
        if (philipsError != null) {
            return philipsError
        }

        val legacyPhilipsError = format.tryDecodeFromString<ApiError.LegacyPhilipsError>(rawBody)
        if (legacyPhilipsError != null) {
            return legacyPhilipsError
        }

        val salesForceError = format.tryDecodeFromString<ApiError.SalesforceError>(rawBody)
        if (salesForceError != null) {
            return salesForceError
        }

        // Reached when the body fits none of the four formats, a non-JSON body included.
        return ApiError.Unknown()
    }
}
