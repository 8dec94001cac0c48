/*
 * Base for API sources: it runs a suspend call and turns any exception it throws into whatever
 * RetrofitErrorConverter produces, after logging it.
 */
package com.taltevio.jde.samba.data.remote.api.shared

import java.io.IOException
import logging.AppLogger

abstract class BaseApiSource {
    private val errorConverter = RetrofitErrorConverter()

    @Throws(ApiError::class, IOException::class)
    suspend fun <OutModel> retrofitToApiSourceError(
        executable: suspend () -> OutModel,
    ): OutModel {
        return try {
            executable.invoke()
        } catch (exception: Exception) {
            // Logging comes before conversion, so the original exception is recorded rather than
            // the converted one.
            AppLogger.log(exception)
            throw errorConverter.convertToApiError(exception)
        }
    }
}
