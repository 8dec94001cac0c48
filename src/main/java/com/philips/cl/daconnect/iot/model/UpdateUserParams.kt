/*
 * Carries a new username, serialized under the key name, and logs a warning when it does not match
 * the nickname pattern.
 */
package com.philips.cl.daconnect.iot.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.philips.cl.daconnect.extensions.nickname
import logging.AppLogger

@Keep
data class UpdateUserParams(
    @SerializedName(NAME)
    val username: String
) {
    init {
        // A non-matching name is still accepted; the only effect is a warning that includes the
        // name, since matches requires the whole string to fit.
        if (!Regex.nickname().matches(username)) {
            AppLogger.logger.warn("username seems not in valid format, was $username")
        }
    }

    companion object {
        const val NAME = "name"
    }
}
